/*
 * Starts the Undertow servlet server on top of the HTTP configuration. deploy_0 first applies
 * security to the DeploymentManager stored under proxykey273. It then passes that same manager,
 * the executor from proxykey66, the shutdown context and the servlet and HTTP settings to
 * startUndertow, and stores the result under proxykey275. If startUndertow throws, proxykey275 is
 * never set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot142630145 implements StartupTask {

    public UndertowBuildStep$boot142630145() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpConfiguration config = Config.HttpConfiguration;
        RuntimeValue runtimeValue = new RuntimeValue(config);
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(runtimeValue);
        // setupSecurity runs before startUndertow and outside the try block, so a failure here
        // propagates directly without going through rethrow.
        recorder.setupSecurity(((DeploymentManager) context.getValue("proxykey273")));
        // No handler wrappers are supplied, so startUndertow receives an empty list.
        List handlerWrappers = new ArrayList();
        ServletRuntimeConfig runtimeConfig = Config.ServletRuntimeConfig_2;
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        ShutdownContext shutdownContext = ((ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext"));
        ExecutorService executorService = ((ExecutorService) context
                .getValue("proxykey66"));
        DeploymentManager deploymentManager = ((DeploymentManager) context
                .getValue("proxykey273"));
        try {
            context.putValue("proxykey275", recorder.startUndertow(shutdownContext,
                    executorService, deploymentManager, handlerWrappers, runtimeConfig,
                    buildTimeConfig));
        } catch (Throwable t) {
            // rethrow never returns, so the leading throw only marks this path as ending. The
            // original throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site, so this unchecked cast lets a
        // checked exception escape without a throws clause and without a wrapping exception.
        throw (T) throwable;
    }
}
