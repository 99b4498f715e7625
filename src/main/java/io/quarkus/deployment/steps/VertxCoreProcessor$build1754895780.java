/*
 * Configures Vert.x from the quarkus.vertx configuration mapping and the thread pool settings. It
 * publishes the configureVertx result under proxykey96 and the main and boss suppliers under
 * proxykey97 and proxykey98. It reads the metrics customizer from proxykey81 and the executor from
 * proxykey66, so VertxBinderProcessor.build and ThreadPoolSetup.createExecutor must have run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {

    public VertxCoreProcessor$build1754895780() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        org.eclipse.microprofile.config.Config config = ConfigProvider
                .getConfig();
        // The cast assumes the active MicroProfile Config is a SmallRyeConfig, since only that
        // type offers getConfigMapping; any other implementation fails here with
        // ClassCastException.
        VertxConfiguration vertxConfig = ((SmallRyeConfig) config)
                .getConfigMapping(
                        VertxConfiguration.class,
                        "quarkus.vertx");
        ThreadPoolConfig poolConfig = Config.ThreadPoolConfig;
        // Capacity 1 matches the one customizer added, the metrics options stored under
        // proxykey81.
        List customizers = new ArrayList(1);
        customizers.add(context
                .getValue("proxykey81"));
        LaunchMode launchMode = LaunchMode
                .valueOf("NORMAL");
        ShutdownContext shutdownContext = ((ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext"));
        ExecutorService executorService = ((ExecutorService) context
                .getValue("proxykey66"));
        context.putValue(
                "proxykey96",
                recorder.configureVertx(vertxConfig, poolConfig, launchMode,
                        shutdownContext, customizers, executorService));
        // Both suppliers come from the same recorder instance that has just run configureVertx.
        context.putValue("proxykey97", recorder.mainSupplier());
        context.putValue("proxykey98", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
