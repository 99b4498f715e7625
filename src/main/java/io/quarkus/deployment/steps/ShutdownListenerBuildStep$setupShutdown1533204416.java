/*
 * Gathers three shutdown listeners and passes them to a ShutdownRecorder built from the generated
 * shutdown configuration. The listeners are a new ShutdownReadinessListener and the two values
 * other steps stored under "proxykey119" and "proxykey277". Their order in the list follows the
 * add calls, with the readiness listener first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ShutdownConfig config = Config.ShutdownConfig;
        final ShutdownRecorder recorder = new ShutdownRecorder(config);
        
        // The capacity of 3 matches the three add calls. The collection is raw, so the context
        // values are added without any type check.
        Collection listeners = new ArrayList<>(3);
        listeners.add(new ShutdownReadinessListener());
        // Both context values must have been stored by earlier steps before this one runs.
        listeners.add(context.getValue("proxykey119"));
        listeners.add(context.getValue("proxykey277"));
        recorder.setListeners((List)listeners,false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
