/*
 * Stores the Vert.x metrics options from VertxMeterBinderRecorder under proxykey81.
 * VertxCoreProcessor.build adds that value as the single customizer passed to configureVertx, so
 * this task has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    public VertxBinderProcessor$build1514299033() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxMeterBinderRecorder recorder = new VertxMeterBinderRecorder();
        context.putValue("proxykey81", recorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
