/*
 * Reads a Supplier stored under "proxykey71", passes it to
 * SecurityCheckRecorder.createSecurityConstrainer and stores the result under "proxykey86". The
 * supplier must already have been put in the context by an earlier startup step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.function.Supplier;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // The cast is to a raw Supplier, so the supplier's element type is not checked here.
        context.putValue("proxykey86",recorder.createSecurityConstrainer((Supplier) context.getValue("proxykey71")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
