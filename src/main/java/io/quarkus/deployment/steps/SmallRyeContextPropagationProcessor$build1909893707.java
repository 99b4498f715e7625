/*
 * Sets up SmallRye context propagation on the ExecutorService stored under "proxykey66".
 * configureRuntime receives that executor together with the ShutdownContext.
 * initializeManagedExecutor then receives the same executor, and its result is stored under
 * "proxykey74".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // Unlike the proxykey entries, the ShutdownContext is looked up by its full class name
        // string. This call runs before initializeManagedExecutor is given the same executor.
        recorder.configureRuntime((ExecutorService)context.getValue("proxykey66"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey74",recorder.initializeManagedExecutor((ExecutorService)context.getValue("proxykey66")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
