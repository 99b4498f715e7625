/*
 * Builds the application's main executor from ThreadPoolConfig and publishes it under proxykey66.
 * Undertow boot, Vert.x core setup and the runtime supplier beans all read it from there. Before
 * this step runs, the context must already hold proxykey41, the context handler from
 * VertxCoreProcessor.createVertxContextHandlers, and the thread factory under proxykey50.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        ThreadPoolConfig poolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(poolConfig);
        ShutdownContext shutdownContext = ((ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext"));
        // setupRunTime always receives NORMAL from this step; valueOf would throw
        // IllegalArgumentException only for a name the enum lacks.
        LaunchMode launchMode = LaunchMode
                .valueOf("NORMAL");
        ThreadFactory threadFactory = ((ThreadFactory) context
                .getValue("proxykey50"));
        context.putValue("proxykey66", recorder.setupRunTime(shutdownContext,
                launchMode, threadFactory, (ContextHandler) context.getValue("proxykey41")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
