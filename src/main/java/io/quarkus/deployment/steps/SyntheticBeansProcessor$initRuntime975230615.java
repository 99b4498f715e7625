/*
 * Turns sixteen values that earlier startup tasks left in the shared StartupContext into
 * functions, then hands them to ArcRecorder as the runtime supplier beans, together with one value
 * it does not wrap. deploy_0 reads each source key, wraps its value with createFunction and writes
 * the wrapper back under a new key. It then reads those new keys again to fill a map keyed by
 * type-derived strings, and finally passes the map to initRuntimeSupplierBeans. Several source
 * keys are filled by tasks shown alongside: proxykey66 by ThreadPoolSetup.createExecutor, and
 * proxykey96, 97 and 98 by VertxCoreProcessor.build. Those tasks must therefore have stored their
 * values before this one runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // deploy_0 never reads its parameters array, so the empty array from $quarkus$createArray
        // has no effect on the result.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Every wrapper must already be stored under its key, proxykey148 or proxykey152 to
     * proxykey166, before the map-building half below looks it up, which is why all putValue calls
     * come first.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder recorder = new ArcRecorder();
        // The cast in each call decides at compile time which createFunction overload runs: the
        // Supplier, RuntimeValue or Object one. With the Supplier and RuntimeValue casts, a stored
        // value of another type fails with ClassCastException at run time. Here the raw
        // command-line argument supplier becomes proxykey148.
        context.putValue("proxykey148", recorder.createFunction((Supplier) context
                .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        context.putValue("proxykey152", recorder.createFunction((RuntimeValue) context
                .getValue("proxykey35")));
        context.putValue("proxykey153", recorder.createFunction((RuntimeValue) context
                .getValue("proxykey48")));
        context.putValue("proxykey154", recorder.createFunction((Supplier) context
                .getValue("proxykey60")));
        // proxykey66 holds the executor that ThreadPoolSetup.createExecutor publishes, and the
        // plain Object cast means no type check happens on it here.
        context.putValue("proxykey155", recorder.createFunction((Object) context
                .getValue("proxykey66")));
        context.putValue("proxykey156", recorder.createFunction((Supplier) context
                .getValue("proxykey74")));
        // proxykey96, 98 and 97 are the configureVertx result, the boss supplier and the main
        // supplier from VertxCoreProcessor.build. They land under proxykey157, 158 and 159 and are
        // registered below as the Vertx entry and the two EventLoopGroup entries.
        context.putValue("proxykey157", recorder.createFunction((Supplier) context
                .getValue("proxykey96")));
        context.putValue("proxykey158", recorder.createFunction((Supplier) context
                .getValue("proxykey98")));
        context.putValue("proxykey159", recorder.createFunction((Supplier) context
                .getValue("proxykey97")));
        context.putValue("proxykey160", recorder.createFunction((Supplier) context
                .getValue("proxykey102")));
        context.putValue("proxykey161", recorder.createFunction((RuntimeValue) context
                .getValue("proxykey106")));
        context.putValue("proxykey162", recorder.createFunction((RuntimeValue) context
                .getValue("proxykey107")));
        context.putValue("proxykey163", recorder.createFunction((RuntimeValue) context
                .getValue("proxykey134")));
        context.putValue("proxykey164", recorder.createFunction((Supplier) context
                .getValue("proxykey139")));
        context.putValue("proxykey165", recorder.createFunction((Supplier) context
                .getValue("proxykey141")));
        context.putValue("proxykey166", recorder.createFunction((Supplier) context
                .getValue("proxykey144")));
        // Each key is a type name with dots turned into underscores, plus a hex suffix. All
        // seventeen keys are distinct, so the map ends with seventeen entries and no put replaces
        // another.
        Map supplierMap = new HashMap();
        Object httpBinderConfiguration = context.getValue("proxykey153");
        supplierMap
                .put(
                        "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                        httpBinderConfiguration);
        Object userInfoCache = context.getValue("proxykey160");
        supplierMap
                .put(
                        "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",
                        userInfoCache);
        // The two EventLoopGroup entries share the same type prefix and differ only in their
        // suffix, which is what keeps the boss and main groups apart in the map.
        Object bossEventLoopGroup = context.getValue("proxykey158");
        supplierMap
                .put(
                        "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        bossEventLoopGroup);
        Object tlsRegistry = context.getValue("proxykey164");
        supplierMap
                .put(
                        "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                        tlsRegistry);
        Object commandLineArgs = context.getValue("proxykey148");
        supplierMap
                .put(
                        "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        commandLineArgs);
        Object router = context.getValue("proxykey161");
        supplierMap
                .put(
                        "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                        router);
        Object executorService = context.getValue("proxykey154");
        supplierMap
                .put(
                        "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                        executorService);
        // proxykey117 is read as stored rather than through a wrapper created above, so another
        // task must already have put it in the context.
        Object dataSource = context.getValue("proxykey117");
        supplierMap
                .put(
                        "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                        dataSource);
        Object managedExecutor = context.getValue("proxykey156");
        supplierMap
                .put(
                        "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        managedExecutor);
        Object mainEventLoopGroup = context.getValue("proxykey159");
        supplierMap
                .put(
                        "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        mainEventLoopGroup);
        Object scheduledExecutor = context.getValue("proxykey155");
        supplierMap
                .put(
                        "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        scheduledExecutor);
        Object dynamicConfigProperties = context.getValue("proxykey163");
        supplierMap
                .put(
                        "io_torridex_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e",
                        dynamicConfigProperties);
        Object tenantConfig = context.getValue("proxykey165");
        supplierMap
                .put(
                        "io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f",
                        tenantConfig);
        Object dataSourceSupport = context.getValue("proxykey152");
        supplierMap
                .put(
                        "io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
                        dataSourceSupport);
        Object mutinyRouter = context.getValue("proxykey162");
        supplierMap
                .put(
                        "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                        mutinyRouter);
        Object vertx = context.getValue("proxykey157");
        supplierMap
                .put(
                        "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                        vertx);
        Object schedulerContext = context.getValue("proxykey166");
        supplierMap
                .put(
                        "io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                        schedulerContext);
        // Runs only after all seventeen entries are in place; ArcRecorder receives the map exactly
        // as built here.
        recorder.initRuntimeSupplierBeans(supplierMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
