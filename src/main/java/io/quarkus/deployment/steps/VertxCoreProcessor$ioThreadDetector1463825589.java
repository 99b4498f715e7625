/*
 * Stores the detector returned by a new VertxCoreRecorder's detector method under proxykey54 in
 * the shared startup context. The step reads no context values, so it depends on no earlier task
 * shown here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements
        StartupTask {

    public VertxCoreProcessor$ioThreadDetector1463825589() {
    }

    @Override
    public void deploy(StartupContext context) {
        context
                .setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        context.putValue("proxykey54", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
