/*
 * Publishes the servlet context supplier under proxykey115, taken from an
 * UndertowDeploymentRecorder built on an empty RuntimeValue. SyntheticBeansProcessor.initStatic
 * wraps it as the ServletContext bean. Only that supplier is requested, so no HTTP configuration
 * is passed to the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements
        StartupTask {

    public UndertowBuildStep$servletContextBean1962634234() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        RuntimeValue runtimeValue = new RuntimeValue();
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(runtimeValue);
        context.putValue("proxykey115", recorder.servletContextSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
