/*
 * Creates a security-check storage builder and stores it under "proxykey131". Eleven entries are
 * then registered on the builder, each pairing a method with a SecurityCheck, and create is called
 * on it. The checks are read from keys proxykey121 through proxykey129, which gatherSecurityChecks
 * puts in the context. That step therefore has to run before this one for the checks to be
 * present.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$createSecurityCheckStorage1282948564 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // The builder is stored first and read back for every later call, so all registrations and
        // create act on the same RuntimeValue.
        context.putValue("proxykey131",recorder.newBuilder());
        // Each entry gives the class name, the method name, the parameter type names and the
        // check. "<init>" with an empty array names the no-argument constructor.
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$PermitAllInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey121"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey122"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$AuthenticatedInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey124"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey127"));
        // proxykey129 is the single rolesAllowed check, and it is shared by this entry and two
        // others below.
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$RolesAllowedInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey129"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey129"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", new String[]{}, (SecurityCheck)context.getValue("proxykey125"));
        // The one parameter of intercept is identified by its fully qualified type name,
        // InvocationContext.
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", new String[]{"jakarta.interceptor.InvocationContext"}, (SecurityCheck)context.getValue("proxykey126"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", new String[]{"jakarta.interceptor.InvocationContext"}, (SecurityCheck)context.getValue("proxykey129"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", new String[]{"jakarta.interceptor.InvocationContext"}, (SecurityCheck)context.getValue("proxykey123"));
        recorder.addMethod((RuntimeValue) context.getValue("proxykey131"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", new String[]{"jakarta.interceptor.InvocationContext"}, (SecurityCheck)context.getValue("proxykey128"));
        // create is called only after all eleven addMethod calls have been made on the builder.
        recorder.create((RuntimeValue) context.getValue("proxykey131"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
