/*
 * Holds one instance of each of ten class-based config roots in public static fields, so startup
 * code can read them without injection. init() builds every root with its no-argument constructor
 * and passes it through fill, which hands it to ConfigInstantiator to populate its fields from the
 * active configuration and returns the same object. The fields stay null until init has run, so
 * any reader that runs earlier sees null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

/**
 * The legacy (class-based) config roots that the startup tasks read. A build would have generated
 * this holder; here each root is a new instance filled from the active config by
 * ConfigInstantiator when {@link #init()} runs, before the first task.
 */
public final class Config {
    /**
     * Each field is reassigned, not updated, by init, so a caller still holding a root from an
     * earlier init call keeps that older object.
     */
    public static ThreadPoolConfig ThreadPoolConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration;
    public static ManagementInterfaceConfiguration ManagementInterfaceConfiguration;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static SchedulerConfig SchedulerConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig_2;

    private Config() {
    }

    /**
     * Generic so that init can fill and assign in one expression; it returns the very object it
     * was given, after ConfigInstantiator has populated it.
     */
    public static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }

    public static void init() {
        ThreadPoolConfig = fill(new ThreadPoolConfig());
        HttpBuildTimeConfig = fill(new HttpBuildTimeConfig());
        ManagementInterfaceBuildTimeConfig = fill(new ManagementInterfaceBuildTimeConfig());
        HttpConfiguration = fill(new HttpConfiguration());
        ManagementInterfaceConfiguration = fill(new ManagementInterfaceConfiguration());
        LiveReloadConfig_2 = fill(new LiveReloadConfig());
        ShutdownConfig = fill(new ShutdownConfig());
        LogBuildTimeConfig = fill(new LogBuildTimeConfig());
        SchedulerConfig = fill(new SchedulerConfig());
        ServletRuntimeConfig_2 = fill(new ServletRuntimeConfig());
    }
}
