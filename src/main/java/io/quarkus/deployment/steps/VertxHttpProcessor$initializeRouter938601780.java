/*
 * Registers HTTP routes on the router stored under "proxykey106": first four metrics routes, whose
 * customizers and handlers come from the startup context, then seven health routes served by newly
 * created SmallRye health handlers. Each registration builds a BasicRoute, sets its path and
 * sometimes a customizer, then passes it with a handler and a HandlerType to
 * VertxHttpRecorder.addRoute. The router must already be in the context, so this task depends on
 * the preinitializeRouter task having run first. Routes are added in the order written here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.function.Consumer;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // A new VertxHttpRecorder is built from the four configuration objects, with the two
        // runtime ones wrapped in RuntimeValue, just as in the other VertxHttpProcessor tasks.
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder 	recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        BasicRoute blockingMetricsRoute = new BasicRoute();
        
        blockingMetricsRoute.setPath("/metrics");
        // The customizer is read from the context as a raw Consumer, and the cast is unchecked, so
        // its element type is not verified here.
        blockingMetricsRoute.setCustomizer((Consumer) context.getValue("proxykey67"));
        // The router is read from the context again for every addRoute call instead of being held
        // in a local, so each call uses whatever is stored under "proxykey106" at that moment.
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															blockingMetricsRoute,
															(Handler) context.getValue("proxykey84"),
															HandlerType.BLOCKING);
        BasicRoute blockingMetricsSubRoute = new BasicRoute();
        
        blockingMetricsSubRoute.setPath("/metrics/*");
        blockingMetricsSubRoute.setCustomizer((Consumer) context.getValue("proxykey88"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															blockingMetricsSubRoute,
															(Handler) context.getValue("proxykey89"),
															HandlerType.BLOCKING);
        BasicRoute metricsRoute = new BasicRoute();
        
        metricsRoute.setPath("/metrics");
        metricsRoute.setCustomizer((Consumer) context.getValue("proxykey90"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															metricsRoute,
															(Handler) context.getValue("proxykey92"),
															HandlerType.NORMAL);
        BasicRoute metricsSubRoute = new BasicRoute();
        
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer((Consumer) context.getValue("proxykey93"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															metricsSubRoute,
															(Handler) context.getValue("proxykey94"),
															HandlerType.NORMAL);
        // Unlike the metrics routes, the health routes set no customizer and use a handler
        // instance built right here instead of one looked up in the context.
        BasicRoute healthRoute = new BasicRoute();
        
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															healthRoute,
															healthHandler,
															HandlerType.NORMAL);
        BasicRoute livenessRoute = new BasicRoute();
        
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															livenessRoute,
															livenessHandler,
															HandlerType.NORMAL);
        BasicRoute readinessRoute = new BasicRoute();
        
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															readinessRoute,
															readinessHandler,
															HandlerType.NORMAL);
        BasicRoute healthGroupRoute = new BasicRoute();
        
        healthGroupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															healthGroupRoute,
															healthGroupHandler,
															HandlerType.NORMAL);
        BasicRoute individualHealthGroupRoute = new BasicRoute();
        
        // The wildcard route sends subpaths of "/health/group" to the individual group handler,
        // while the route above serves the bare path.
        individualHealthGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															individualHealthGroupRoute,
															individualHealthGroupHandler,
															HandlerType.NORMAL);
        BasicRoute wellnessRoute = new BasicRoute();
        
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															wellnessRoute,
															wellnessHandler,
															HandlerType.NORMAL);
        // All seven health routes use HandlerType.NORMAL, and none of them is registered as
        // BLOCKING.
        BasicRoute startupRoute = new BasicRoute();
        
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey106"),
															startupRoute,
															startupHandler,
															HandlerType.NORMAL);
    }

    /**
     * Returns the empty argument array that deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
    
}
