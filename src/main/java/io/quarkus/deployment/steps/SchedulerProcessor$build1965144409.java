/*
 * Builds descriptors for four scheduled methods and hands them, with the scheduler config, to
 * SchedulerRecorder.createContext. The result is stored in the startup context under
 * "proxykey144". Each descriptor has one schedule whose interval is a property expression in
 * braces, so the period is read from configuration. deploy records the step name and then calls
 * deploy_0 with an empty argument array. Any failure in deploy_0, including the checked
 * ClassNotFoundException that Class.forName can throw, is rethrown unchanged as an unchecked
 * throwable.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.Scheduled;
import io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral;
import io.quarkus.scheduler.common.runtime.MutableScheduledMethod;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SchedulerProcessor$build1965144409 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 runs, so it is already in place
        // while the recorder calls execute.
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final SchedulerRecorder recorder = new SchedulerRecorder();
            final SchedulerConfig config = Config.SchedulerConfig;

            // The initial capacity of 4 matches the four descriptors added below.
            List methods = new ArrayList<>(4);
            MutableScheduledMethod method;
            Collection schedules;
            method = new MutableScheduledMethod();
            schedules = new ArrayList<>(1);
            // The schedule passes SKIP, an empty cron, a delay of 0 in MINUTES, an empty delayed
            // expression and an every expression. Class.forName is called with initialize false,
            // so the Never class is loaded through the thread's context class loader without
            // running its static initializers.
            schedules.add(new Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution.SKIP, "", 0l,
                    TimeUnit.MINUTES, "", "{registry.multitenancy.reaper.every}", "<<auto>>", "", "",
                    Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader()),
                    "<<default timezone>>"));
            // The raw cast is needed because schedules is declared as a plain Collection.
            method.setSchedules((List) schedules);
            // Only names are recorded here: the invoker class, the method and the declaring class
            // are all strings, so renaming the target method or class must be mirrored in these
            // literals.
            method.setInvokerClassName("io.torridex.registry.mt.TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            method.setMethodName("run");
            method.setDeclaringClassName("io.torridex.registry.mt.TenantReaper");
            methods.add(method);
            // Reassigning method and schedules creates fresh objects, so the descriptor already
            // added to methods is left unchanged.
            method = new MutableScheduledMethod();
            schedules = new ArrayList<>(1);
            schedules.add(new Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution.SKIP, "", 0l,
                    TimeUnit.MINUTES, "", "{registry.config.refresh.every}", "<<auto>>", "", "",
                    Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader()),
                    "<<default timezone>>"));
            method.setSchedules((List) schedules);
            method.setInvokerClassName("io.torridex.registry.config.RegistryStorageConfigCache_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            method.setMethodName("run");
            method.setDeclaringClassName("io.torridex.registry.config.RegistryStorageConfigCache");
            methods.add(method);
            method = new MutableScheduledMethod();
            schedules = new ArrayList<>(1);
            // Unlike the other schedules, this one fills the delayed slot with a property
            // expression, so its start delay also comes from configuration.
            schedules.add(new Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution.SKIP, "", 0l,
                    TimeUnit.MINUTES, "{registry.logconfigjob.delayed}", "{registry.logconfigjob.every}", "<<auto>>", "", "",
                    Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader()),
                    "<<default timezone>>"));
            method.setSchedules((List) schedules);
            method.setInvokerClassName("io.torridex.registry.services.LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9");
            method.setMethodName("checkLogLevel");
            method.setDeclaringClassName("io.torridex.registry.services.LogConfigurationService");
            methods.add(method);
            method = new MutableScheduledMethod();
            schedules = new ArrayList<>(1);
            // This is the only schedule with a nonzero delay: 2 paired with TimeUnit.MINUTES gives
            // a two-minute delay before it first runs.
            schedules.add(new Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution.SKIP, "", 2l,
                    TimeUnit.MINUTES, "", "{registry.downloads.reaper.every}", "<<auto>>", "", "",
                    Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader()),
                    "<<default timezone>>"));
            method.setSchedules((List) schedules);
            method.setInvokerClassName("io.torridex.registry.downloads.DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            method.setMethodName("run");
            method.setDeclaringClassName("io.torridex.registry.downloads.DownloadReaper");
            methods.add(method);
            // Later steps that read "proxykey144" get this return value, so the key must stay in
            // step with them.
            context.putValue("proxykey144",recorder.createContext(config,methods,false,"SIMPLE"));
        } catch (Throwable t) {
            // The rethrow helper throws t as is, without wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * The array is always empty, and deploy_0 never reads args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generics are erased, so the cast does nothing at runtime and the original throwable is
        // thrown. The RuntimeException return type is never produced; it only lets callers write
        // throw rethrow(t).
        throw (T) throwable;
    }
}
