/*
 * Creates nine SecurityCheck values from SecurityCheckRecorder and stores each in the startup
 * context under keys proxykey121 through proxykey129. There are three permitAll, three
 * authenticated, two denyAll and one rolesAllowed. createSecurityCheckStorage reads these keys, so
 * this step has to run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

public class SecurityProcessor$gatherSecurityChecks1990045425 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // Each key gets the result of its own recorder call, even where the kind of check repeats.
        context.putValue("proxykey121",recorder.permitAll());
        context.putValue("proxykey122",recorder.permitAll());
        context.putValue("proxykey123",recorder.permitAll());
        context.putValue("proxykey124",recorder.authenticated());
        context.putValue("proxykey125",recorder.authenticated());
        context.putValue("proxykey126",recorder.authenticated());
        context.putValue("proxykey127",recorder.denyAll());
        context.putValue("proxykey128",recorder.denyAll());
        // The roles array holds a single empty string. createSecurityCheckStorage uses this one
        // value for three registrations.
        context.putValue("proxykey129",recorder.rolesAllowed(new String[]{""}));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
