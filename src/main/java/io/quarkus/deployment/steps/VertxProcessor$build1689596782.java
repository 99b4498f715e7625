/*
 * Configures Vert.x through VertxEventBusConsumerRecorder, then forces it to start and stores the
 * result of forceStart under "proxykey136". Both calls use the Vert.x supplier under "proxykey96",
 * and configureVertx is called first so the configuration is applied before forceStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Startup task that configures Vert.x with no event bus consumers, codecs or selector types, then
 * forces it to start.
 */
public class VertxProcessor$build1689596782 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        VertxEventBusConsumerRecorder 	recorder = new VertxEventBusConsumerRecorder();
        ArrayList consumerList = new ArrayList();
        HashMap codecMap = new HashMap<>();
        ArrayList selectorTypes = new ArrayList<>();
        Object vertx = context.getValue("proxykey96");
        // As in the HTTP tasks, the launch mode is fixed to NORMAL.
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx((Supplier) vertx,
																											consumerList,
																											launchMode,
																											(ShutdownContext) shutdownContext,
																											codecMap,
																											selectorTypes);
        // The supplier is fetched from the context again instead of reusing the local vertx
        // variable, and both reads use the same key.
        context.putValue("proxykey136", recorder.forceStart((Supplier) context.getValue("proxykey96")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
    
}
