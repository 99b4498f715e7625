/*
 * Computes the event loop thread count from the quarkus.vertx mapping and stores the result under
 * proxykey59 in the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // ConfigProvider.getConfig returns the configuration for the current thread's context
        // class loader. It must be a SmallRyeConfig for the cast below; otherwise
        // ClassCastException stops the step before anything is stored.
        org.eclipse.microprofile.config.Config config = ConfigProvider
                .getConfig();
        VertxConfiguration vertxConfiguration = ((SmallRyeConfig) config)
                .getConfigMapping(
                        VertxConfiguration.class,
                        "quarkus.vertx");
        context.putValue("proxykey59",
                recorder.calculateEventLoopThreads(vertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
