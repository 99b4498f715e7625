/*
 * Assembles the final HTTP router. The task creates a graceful shutdown handler, gathers a main
 * handler, four filters and the shared Vert.x, router, body handler and executor values from the
 * startup context, and hands them all to VertxHttpRecorder.finalizeRouter in one call. Every value
 * read here must already be stored by earlier tasks. The router under "proxykey106" and the Mutiny
 * router under "proxykey107" come from the preinitializeRouter task, and the body handler under
 * "proxykey104" comes from the bodyHandler task, so this task has to run after both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1459739453 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder 	recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        // The graceful shutdown handler is stored first and read back a few lines below as
        // gracefulShutdownFilter, so this put must stay ahead of that getValue.
        context.putValue("proxykey277", recorder.createGracefulShutdownHandler());
        HandlerConsumer handlerConsumer = new HandlerConsumer();
        // The consumer carries the handler stored under "proxykey275" and goes to finalizeRouter
        // as its second argument.
        handlerConsumer.setHandler((Handler) context.getValue("proxykey275"));
        // Four filters follow, each a non-failure SimpleFilter holding a handler from the context
        // with its own priority: 300, 199, 200 and 100. The list keeps declaration order and is
        // not sorted by priority.
        ArrayList filterList = new ArrayList<>(4);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler) context.getValue("proxykey39"));
        corsFilter.setPriority(300);
        filterList.add(corsFilter);
        Filters.SimpleFilter authFailureFilter = new Filters.SimpleFilter();
        authFailureFilter.setFailureHandler(false);
        authFailureFilter.setHandler((Handler) context.getValue("proxykey69"));
        // Priority 199 is one below the 200 given to the authentication filter below, so changing
        // either value can swap their relative rank.
        authFailureFilter.setPriority(199);
        filterList.add(authFailureFilter);
        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        authenticationFilter.setFailureHandler(false);
        authenticationFilter.setHandler((Handler) context.getValue("proxykey83"));
        authenticationFilter.setPriority(200);
        filterList.add(authenticationFilter);
        Filters.SimpleFilter permissionCheckFilter = new Filters.SimpleFilter();
        permissionCheckFilter.setFailureHandler(false);
        permissionCheckFilter.setHandler((Handler) context.getValue("proxykey87"));
        permissionCheckFilter.setPriority(100);
        filterList.add(permissionCheckFilter);
        // The management filter list, the Optional, the BooleanSupplier array and the known classes
        // are all passed in empty.
        ArrayList managementInterfaceFilterList = new ArrayList<>();
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        Optional emptyOptional = Optional.empty();
        BooleanSupplier[] booleanSuppliers = new BooleanSupplier[]{};
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        LogBuildTimeConfig logBuildTimeConfig = Config.LogBuildTimeConfig;
        ArrayList knownClasses = new ArrayList<>();
        Object beanContainer = context.getValue("proxykey240");
        Object vertx = context.getValue("proxykey96");
        Object router = context.getValue("proxykey106");
        Object mutinyRouter = context.getValue("proxykey107");
        // The launch mode is fixed to NORMAL rather than read from configuration, so this task
        // passes the same mode on every run.
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object bodyHandler = context.getValue("proxykey104");
        Object gracefulShutdownFilter = context.getValue("proxykey277");
        Object executor = context.getValue("proxykey66");
        // The arguments are positional: the two "/" strings, the nulls and the empty collections
        // fill fixed slots in finalizeRouter's signature. The raw context values are cast here, so
        // a value of the wrong type under any of these keys fails with ClassCastException at this
        // call.
        recorder.finalizeRouter((BeanContainer) beanContainer, handlerConsumer, filterList, managementInterfaceFilterList, (Supplier) vertx, liveReloadConfig, emptyOptional, (RuntimeValue) router, (RuntimeValue) mutinyRouter, null, null,
																							"/", "/", launchMode, booleanSuppliers, (Handler) bodyHandler, (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (Executor) executor, logBuildTimeConfig, null, null, knownClasses);
    }

    /**
     * Returns the empty argument array that deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
    
}
