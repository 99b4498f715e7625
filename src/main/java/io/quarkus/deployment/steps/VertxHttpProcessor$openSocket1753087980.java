/*
 * Starts the HTTP server. The task builds a VertxHttpRecorder from the configuration, reads the
 * Vert.x supplier, the shutdown context and the I/O thread supplier from the startup context, and
 * calls startServer with an empty WebSocket subprotocol list and the NORMAL launch mode. Any
 * Throwable from startServer passes through the rethrow helper unchanged, so checked exceptions
 * leave deploy without being wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1753087980 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder 	recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        ArrayList websocketSubProtocols = new ArrayList();
        Object vertx = context.getValue("proxykey96");
        // The shutdown context is stored under its class name rather than a proxykey, and the
        // VertxProcessor build task reads the same key.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object ioThreads = context.getValue("proxykey59");
        try {
            recorder.startServer((Supplier) vertx,
    															(ShutdownContext) shutdownContext,
    															launchMode,
    															false,
    															true,
    															(Supplier) ioThreads,
    															websocketSubProtocols,
    															false,
    															true);
        } catch (Throwable t) {
            // rethrow never returns normally. The leading throw only tells the compiler that this
            // path ends, and the original throwable, not a wrapping RuntimeException, reaches the
            // caller.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so
        // the original throwable is thrown as it is.
        throw (T) throwable;
    }
    
}
