/*
 * Starts and stops the whole runtime as a Quarkus Application. doStart hands over to boot. boot
 * builds and registers the configuration, sets up logging and creates the ArC container, then runs
 * the startup tasks in two phases, static init and then runtime init, and opens the listening
 * socket last. The tasks talk through one StartupContext: a task's deploy reads values by string
 * key. So every putValue here must come before the task that reads its key, and a task that writes
 * a key must run before any later line that reads it. doStop closes that context, which runs the
 * shutdown work registered along the way.
 */
package io.quarkus.runner;

import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.deployment.steps.SchedulerProcessor$build1965144409;
import io.quarkus.deployment.steps.SecurityProcessor$createSecurityCheckStorage1282948564;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks1990045425;
import io.quarkus.deployment.steps.SecurityProcessor$registerSecurityInterceptors1355215712;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1533204416;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.UndertowBuildStep$boot142630145;
import io.quarkus.deployment.steps.UndertowBuildStep$build1824075897;
import io.quarkus.deployment.steps.UndertowBuildStep$servletContextBean1962634234;
import io.quarkus.deployment.steps.VertxBinderProcessor$build1514299033;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1754895780;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1459739453;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter938601780;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1753087980;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build1689596782;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.torridex.common.apps.config.DynamicConfigPropertyList;
import io.torridex.common.apps.config.DynamicConfigPropertyList.DynamicConfigPropertyDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * The application a Quarkus build would have generated. It builds the runtime config with the
 * first commit's RunTimeConfigCustomizer, starts ArC, then runs the first commit's startup tasks in
 * the order their keys need. The values that no first-commit task writes are made with the real
 * recorder calls a build would have recorded, under the keys the tasks read.
 */
public class ApplicationImpl extends Application {
    /**
     * Set in boot and shared with every task through run; it stays null if startup fails before
     * the context is made, which doStop checks.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    public String getName() {
        // Passed to Timing.printStartupTime, so this is the name in the startup log line.
        return "torridex-registry";
    }

    @Override
    protected void doStart(String[] args) {
        // Unchecked exceptions pass through unchanged; checked ones from boot are wrapped once in
        // IllegalStateException.
        try {
            boot(args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void boot(String[] args) throws Exception {
        // Starts the clock that printStartupTime reports from at the end of boot.
        Timing.staticInitStarted(false);
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true, LaunchMode.NORMAL);
        // a build records this default for the HTTP server; without it the server has no host
        builder.withDefaultValue("quarkus.http.host", "0.0.0.0");
        // Customizers are applied inside build, so their settings are present before anything
        // reads the config.
        builder.withCustomizers(new RunTimeConfigCustomizer());
        SmallRyeConfig config = builder.build();
        // Registers the config globally, so ConfigProvider.getConfig, which AppBean.resolve and
        // the components provider's config injection call, returns this instance.
        QuarkusConfigFactory.setConfig(config);
        // Called after the config is registered and before ArC starts, because the config-root
        // bean creators return Config's fields.
        Config.init();

        context = new StartupContext();
        context.setCommandLineArguments(args);
        // The StartupContext keeps a ShutdownContext under its class name; recorders below
        // register their teardown on it, and that work runs when the context is closed.
        ShutdownContext shutdown = (ShutdownContext) context.getValue(ShutdownContext.class.getName());
        // The logging result is stored under the key a later task reads; each key string in boot
        // must match its reader's exactly.
        context.putValue("proxykey119", new LoggingSetupRecorder(new RuntimeValue<>(Config.fill(new ConsoleRuntimeConfig())))
                .initializeLogging(Config.fill(new LogConfig()), Config.LogBuildTimeConfig, DiscoveredLogComponents.ofEmpty(),
                        new HashMap<>(), false, new RuntimeValue<>(Optional.empty()), List.of(), List.of(), List.of(), List.of(),
                        List.of(), new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL, true));

        // static init: ArC first, since the context handlers already ask for the container
        ArcRecorder arc = new ArcRecorder();
        // initContainer starts ArC, with the current-context factory from the event bus recorder,
        // and the container then loads the components provider; initBeanContainer wraps it with an
        // empty listener list.
        context.putValue("proxykey240", arc.initBeanContainer(
                arc.initContainer(shutdown, new VertxEventBusConsumerRecorder().currentContextFactory(), false), List.of()));
        run(new VertxCoreProcessor$createVertxContextHandlers780169010());
        run(new VertxCoreProcessor$ioThreadDetector1463825589());
        // Reads the IOThreadDetector that a task run earlier stored under its key, so this line
        // must stay after that task.
        new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey54")));
        run(new VertxCoreProcessor$eventLoopCount1012482323());
        // These recorder results go in before the static-init tasks below, which read them by key.
        context.putValue("proxykey50", new VertxCoreRecorder().createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey71", new HttpSecurityRecorder().createAdditionalSecEventPropsSupplier());
        context.putValue("proxykey76", new AgroalRecorder()
                .dataSourceSupportSupplier(new AgroalDataSourceSupport(false, false, new HashMap<>())));
        context.putValue("proxykey113", new JacksonSupportRecorder().supplier(Optional.empty()));
        run(new UndertowBuildStep$servletContextBean1962634234());
        run(new SecurityProcessor$registerSecurityInterceptors1355215712());
        run(new SecurityProcessor$gatherSecurityChecks1990045425());
        run(new SecurityProcessor$createSecurityCheckStorage1282948564());
        // Registers functions for synthetic bean ids; AppBean.synthetic looks them up only at
        // first creation, so this must precede the first lookup of those beans.
        run(new SyntheticBeansProcessor$initStatic1190120725());
        List<ThreadContextProvider> providers = new ArrayList<>();
        // ServiceLoader finds every provider and extension on the class path, and all of them are
        // handed to the static context-propagation setup.
        ServiceLoader.load(ThreadContextProvider.class).forEach(providers::add);
        List<ContextManagerExtension> extensions = new ArrayList<>();
        ServiceLoader.load(ContextManagerExtension.class).forEach(extensions::add);
        new SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);

        // runtime init
        run(new ThreadPoolSetup$createExecutor2117483448());
        run(new VertxBinderProcessor$build1514299033());
        run(new VertxCoreProcessor$build1754895780());
        run(new VertxProcessor$build1689596782());
        run(new SmallRyeContextPropagationProcessor$build1909893707());
        run(new SchedulerProcessor$build1965144409());
        run(new VertxHttpProcessor$preinitializeRouter1141331088());
        run(new VertxHttpProcessor$bodyHandler1176441513());
        // Data source support comes from the typed config mappings of the config built above.
        context.putValue("proxykey35", new DataSourceRecorder().createDataSourceSupport(
                config.getConfigMapping(DataSourcesBuildTimeConfig.class), config.getConfigMapping(DataSourcesRuntimeConfig.class)));
        context.putValue("proxykey48", new MicrometerRecorder().configureHttpMetrics(true, true,
                Config.fill(new HttpServerConfig()), Config.fill(new HttpClientConfig()), Config.fill(new VertxConfig())));
        context.putValue("proxykey60", new VirtualThreadsRecorder().getCurrentSupplier());
        // One OidcConfig is filled once and shared by both OIDC calls; the Vert.x supplier comes
        // from a key an earlier task wrote.
        OidcConfig oidcConfig = Config.fill(new OidcConfig());
        Supplier vertx = (Supplier) context.getValue("proxykey96");
        context.putValue("proxykey102", new OidcRecorder().setupTokenCache(oidcConfig, vertx));
        context.putValue("proxykey117", new AgroalRecorder().agroalDataSourceSupplier("<default>",
                config.getConfigMapping(DataSourcesRuntimeConfig.class)));
        // The dynamic property list is wrapped in a RuntimeValue before it is stored, the form its
        // reader takes from the context.
        context.putValue("proxykey134", new RuntimeValue<>(dynamicConfigProperties()));
        CertificateRecorder certificates = new CertificateRecorder();
        // Validation uses the TLS mapping and the value an earlier task stored under its key, runs
        // before the supplier is taken, and gets the shutdown context.
        certificates.validateCertificates(config.getConfigMapping(TlsConfig.class), (RuntimeValue) context.getValue("proxykey136"),
                shutdown);
        context.putValue("proxykey139", certificates.getSupplier());
        // Reads back the certificate supplier stored just above, so those two statements must keep
        // their order.
        context.putValue("proxykey141", new OidcRecorder().createTenantConfigBean(oidcConfig, vertx,
                (Supplier) context.getValue("proxykey139"), false));
        // Registers the runtime synthetic bean functions, after every value stored above.
        run(new SyntheticBeansProcessor$initRuntime975230615());
        new VertxMeterBinderRecorder().configureBinderAdapter();
        run(new UndertowBuildStep$build1824075897());
        run(new UndertowBuildStep$boot142630145());

        PrometheusRecorder prometheus = new PrometheusRecorder();
        // The main and fallback route and handler are each stored under two keys, all before
        // initializeRouter runs.
        context.putValue("proxykey67", prometheus.route());
        context.putValue("proxykey84", prometheus.getHandler());
        context.putValue("proxykey88", prometheus.route());
        context.putValue("proxykey89", prometheus.getHandler());
        context.putValue("proxykey90", prometheus.fallbackRoute());
        context.putValue("proxykey92", prometheus.getFallbackHandler());
        context.putValue("proxykey93", prometheus.fallbackRoute());
        context.putValue("proxykey94", prometheus.getFallbackHandler());
        run(new VertxHttpProcessor$initializeRouter938601780());
        // The CORS, auth-failure, authentication and permission handlers are all stored before
        // finalizeRouter runs.
        context.putValue("proxykey39", new CORSRecorder(Config.HttpConfiguration).corsHandler());
        context.putValue("proxykey69",
                new ResteasyStandaloneRecorder(new RuntimeValue<>(Config.HttpConfiguration)).defaultAuthFailureHandler());
        HttpSecurityRecorder security = new HttpSecurityRecorder();
        // The handler depends on the build-time proactive-authentication flag; it is initialized
        // with the runtime HTTP config before its handler is read.
        RuntimeValue authentication = security.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive);
        security.initializeHttpAuthenticatorHandler(authentication, Config.HttpConfiguration);
        context.putValue("proxykey83", security.getHttpAuthenticatorHandler(authentication));
        context.putValue("proxykey87", security.permissionCheckHandler());
        run(new VertxHttpProcessor$finalizeRouter1459739453());
        run(new ShutdownListenerBuildStep$setupShutdown1533204416());
        // Configures the meter registries, naming the Prometheus registry class and passing the
        // shutdown context.
        new MicrometerRecorder().configureRegistries(Config.fill(new MicrometerConfig()),
                Set.of(PrometheusMeterRegistry.class), shutdown);
        // Fires StartupEvent, which StartObserver in the components provider receives to start the
        // scheduler, so every value the beans need must be in place by now.
        arc.handleLifecycleEvents(shutdown, LaunchMode.NORMAL, false);
        // The socket opens last, so requests arrive only after routes, handlers and startup
        // observers are ready.
        run(new VertxHttpProcessor$openSocket1753087980());
        // The application version comes from registry.version, or null when it is unset; the next
        // argument is the implementation version from the Application package's manifest.
        Timing.printStartupTime(getName(), config.getOptionalValue("registry.version", String.class).orElse(null),
                Application.class.getPackage().getImplementationVersion(), "", config.getProfiles(),
                false, false);
    }

    /**
     * Every task deploys against the same context, which is how values pass between tasks.
     */
    private void run(StartupTask task) {
        task.deploy(context);
    }

    /**
     * The properties that may be changed at run time: those with a "<name>.dynamic.allow" key in
     * the customizer, as a build would have recorded them.
     */
    static DynamicConfigPropertyList dynamicConfigProperties() {
        // Each entry gives the property name, its value type, the default as text and a
        // description; boot stores the list in the context under its key.
        return new DynamicConfigPropertyList(List.of(
                new DynamicConfigPropertyDef("registry.download.href.ttl", Long.class, "30",
                        "Number of seconds a download link stays valid"),
                new DynamicConfigPropertyDef("registry.rest.artifact.deletion.enabled", Boolean.class, "false",
                        "Allow artifacts to be deleted"),
                new DynamicConfigPropertyDef("registry.ui.features.readOnly", Boolean.class, "false",
                        "Show the UI in read-only mode"),
                new DynamicConfigPropertyDef("registry.auth.anonymous-read-access.enabled", Boolean.class, "false",
                        "Allow anonymous users read access"),
                new DynamicConfigPropertyDef("registry.auth.owner-only-authorization", Boolean.class, "false",
                        "Only the owner of an artifact may change it"),
                new DynamicConfigPropertyDef("registry.auth.owner-only-authorization.limit-group-access", Boolean.class,
                        "false", "Only the creator of a group may add artifacts to it"),
                new DynamicConfigPropertyDef("app.authn.basic-auth-client-credentials.enabled", Boolean.class, "false",
                        "Allow basic authentication with client credentials"),
                new DynamicConfigPropertyDef("registry.ccompat.legacy-id-mode.enabled", Boolean.class, "false",
                        "Use global ids instead of content ids in the Confluent-compatible API")));
    }

    @Override
    protected void doStop() {
        // Null when boot failed before the context was created; closing runs the shutdown work
        // registered on its ShutdownContext.
        if (context != null) {
            context.close();
        }
    }
}
