/*
 * Builds, each time ArC asks, the full list of bean descriptors, the single startup observer and
 * the set of qualifier names, and returns them as one Components value. Descriptors come in three
 * kinds. Synthetic ones have a creator that finds a function by id once a startup task has
 * registered it. Config and helper beans have a creator that returns an object made elsewhere.
 * Plain ones are built by AppBean through reflection, with their injection points resolved against
 * the other entries of this same list. Nothing is created here: instances appear only when the
 * container first needs each bean, so startup must fill the recorders and Config before then.
 */
package io.quarkus.arc.setup;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheus.PrometheusConfig;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.micrometer.runtime.export.exemplars.NoopOpenTelemetryExemplarContextUnwrapper;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver;
import io.quarkus.resteasy.runtime.EagerSecurityFilter;
import io.quarkus.resteasy.runtime.JaxRsPermissionChecker;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.Scheduler;
import io.quarkus.scheduler.common.runtime.SchedulerContext;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig;
import io.quarkus.scheduler.runtime.SimpleScheduler;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.undertow.runtime.QuarkusIdentityManager;
import io.quarkus.undertow.runtime.ServletHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ClientProxy;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.smallrye.config.inject.ConfigProducerUtil;
import io.smallrye.health.SmallRyeHealthReporter;
import io.torridex.common.apps.auth.AppAuthorizationController;
import io.torridex.common.apps.config.DynamicConfigPropertyList;
import io.torridex.common.apps.logging.audit.HttpRequestsAuditFilter;
import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport;
import io.torridex.registry.ccompat.rest.v7.impl.ContextResourceImpl;
import io.torridex.registry.ccompat.rest.v7.impl.ExporterResourceImpl;
import io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl;
import io.torridex.registry.config.RegistryStorageConfigCache;
import io.torridex.registry.downloads.DownloadReaper;
import io.torridex.registry.ibmcompat.api.Api;
import io.torridex.registry.metrics.RestMetricsResponseFilter;
import io.torridex.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck;
import io.torridex.registry.mt.TenantReaper;
import io.torridex.registry.rest.AuthenticationFailedExceptionMapper;
import io.torridex.registry.rest.RegistryExceptionMapper;
import io.torridex.registry.rest.v2.AdminResourceImpl;
import io.torridex.registry.rest.v2.DownloadsResourceImpl;
import io.torridex.registry.rest.v2.GroupsResourceImpl;
import io.torridex.registry.rest.v2.IdsResourceImpl;
import io.torridex.registry.rest.v2.SearchResourceImpl;
import io.torridex.registry.rest.v2.SystemResourceImpl;
import io.torridex.registry.rest.v2.UsersResourceImpl;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.services.ExportService;
import io.torridex.registry.services.LogConfigurationService;
import io.torridex.registry.storage.StorageBehaviorProperties_Bean;
import io.torridex.registry.storage.impl.InMemoryRegistryStorage;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import jakarta.enterprise.inject.spi.EventContext;
import jakarta.interceptor.Interceptor;
import jakarta.servlet.ServletContext;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The components an ArC build would have generated: every bean the runtime and the application
 * look up, the observer that starts the scheduler, and the qualifiers those lookups use. Loaded by
 * ArC through META-INF/services when the container starts.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans, made by the functions the two SyntheticBeansProcessor tasks registered
        beans.add(AppBean.synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", Vertx.class));
        // Each id must equal, character for character, the key the registering task used, because
        // the creator finds its function by that string; the class argument becomes the bean's
        // only type apart from Object.
        beans.add(AppBean.synthetic("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", Router.class));
        beans.add(AppBean.synthetic("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                TlsConfigurationRegistry.class));
        beans.add(AppBean.synthetic("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                SchedulerContext.class));
        beans.add(AppBean.synthetic("jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3",
                ServletContext.class));
        beans.add(AppBean.synthetic(
                "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                HttpBinderConfiguration.class));
        beans.add(AppBean.synthetic(
                "io_torridex_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e",
                DynamicConfigPropertyList.class));

        // config roots that beans inject
        beans.add(new AppBean<>(HttpBuildTimeConfig.class, cc -> Config.HttpBuildTimeConfig, HttpBuildTimeConfig.class));
        // These creators return an object held in a Config static field, so every injection point
        // shares it and Config.init must have run before the first lookup.
        beans.add(new AppBean<>(HttpConfiguration.class, cc -> Config.HttpConfiguration, HttpConfiguration.class));
        beans.add(new AppBean<>(SchedulerConfig.class, cc -> Config.SchedulerConfig, SchedulerConfig.class));
        // This one is filled from the config when the bean is created rather than taken from a
        // field; as a singleton, that happens once.
        beans.add(new AppBean<>(SchedulerRuntimeConfig.class, cc -> Config.fill(new SchedulerRuntimeConfig()),
                SchedulerRuntimeConfig.class));

        // health, metrics, JSON
        beans.add(new AppBean<>(SmallRyeHealthReporter.class));
        // Beans given only a class are built by AppBean's reflection path and can be found by any
        // class or interface in their hierarchy.
        beans.add(new AppBean<>(QuarkusAsyncHealthCheckFactory.class));
        beans.add(new AppBean<>(NoopOpenTelemetryExemplarContextUnwrapper.class));
        beans.add(new AppBean<>(ShutdownReadinessCheck.class));
        // The explicit types let injection points that ask for the general MeterRegistry resolve
        // to this registry.
        beans.add(new AppBean<>(PrometheusMeterRegistry.class, cc -> new PrometheusMeterRegistry(PrometheusConfig.DEFAULT),
                PrometheusMeterRegistry.class, MeterRegistry.class));
        // the ObjectMapper with Quarkus' Jackson defaults: unknown properties ignored, dates as text
        beans.add(new AppBean<>(ObjectMapper.class, cc -> new ObjectMapper().findAndRegisterModules()
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS), ObjectMapper.class));
        // With no creator, AppBean picks the @Inject constructor and resolves its ObjectMapper
        // argument to the bean registered just above.
        beans.add(new AppBean<>(QuarkusObjectMapperContextResolver.class));

        // HTTP security (anonymous requests pass while authentication is off), Undertow and RESTEasy
        beans.add(new AppBean<>(AnonymousIdentityProvider.class));
        // Registered as a bean so that the next creator can look it up; that lookup creates it
        // first.
        beans.add(new AppBean<>(IdentityProviderManagerCreator.class));
        // Delegates to the creator bean's ipm(), so the manager is the one that bean builds.
        beans.add(new AppBean<>(IdentityProviderManager.class,
                cc -> Arc.container().instance(IdentityProviderManagerCreator.class).get().ipm(), IdentityProviderManager.class));
        // The method reference defers ExecutorRecorder.getCurrent until the supplier is called,
        // instead of reading the executor while the bean is made.
        beans.add(new AppBean<>(BlockingSecurityExecutor.class,
                cc -> BlockingSecurityExecutor.createBlockingExecutor(ExecutorRecorder::getCurrent),
                BlockingSecurityExecutor.class));
        // Built reflectively as AppAuthorizationController but typed only as
        // AuthorizationController, so a lookup by the implementing class finds nothing here.
        beans.add(new AppBean<>(AppAuthorizationController.class, null, AuthorizationController.class));
        beans.add(new AppBean<>(HttpAuthenticator.class));
        beans.add(new AppBean<>(HttpAuthorizer.class));
        // Request-scoped with no factory, so callers receive an interface proxy implementing
        // CurrentIdentityAssociation, and each request gets its own reflectively built instance.
        beans.add(new AppBean<>(SecurityIdentityAssociation.class, null, CurrentIdentityAssociation.class).requestScoped(null));
        // For each request the creator asks CurrentVertxRequest for the current RoutingContext;
        // the instance call yields that bean's client proxy, which reads the current request's
        // instance. RoutingContext is an interface, so the interface proxy can serve it.
        beans.add(new AppBean<>(RoutingContext.class, cc -> Arc.container().instance(CurrentVertxRequest.class).get().getCurrent(),
                RoutingContext.class).requestScoped(null));
        // The storage comes from SecurityCheckRecorder, which the createSecurityCheckStorage task
        // fills at startup; that task must run before this bean is first created.
        beans.add(new AppBean<>(SecurityCheckStorage.class, cc -> SecurityCheckRecorder.getStorage(), SecurityCheckStorage.class));
        beans.add(new AppBean<>(EagerSecurityFilter.class));
        beans.add(new AppBean<>(JaxRsPermissionChecker.class));
        beans.add(new AppBean<>(QuarkusIdentityManager.class));
        beans.add(new AppBean<>(ServletHttpSecurityPolicy.class));
        // CurrentVertxRequest is a class, which an interface proxy cannot stand in for, so the
        // factory builds CurrentVertxRequest_ClientProxy around this descriptor.
        beans.add(new AppBean<>(CurrentVertxRequest.class).requestScoped(CurrentVertxRequest_ClientProxy::new));

        // scheduler
        beans.add(new AppBean<>(SimpleScheduler.class, null, Scheduler.class));

        // the application
        beans.add(new AppBean<>(InMemoryRegistryStorage.class));
        beans.add(new AppBean<>(RulesService.class));
        beans.add(new AppBean<>(ArtifactService.class));
        beans.add(new AppBean<>(ExportService.class));
        beans.add(new AppBean<>(RegistryExceptionMapper.class));
        beans.add(new AppBean<>(AuthenticationFailedExceptionMapper.class));
        beans.add(new AppBean<>(HttpRequestsAuditFilter.class));
        beans.add(new AppBean<>(RestMetricsResponseFilter.class));
        beans.add(new AppBean<>(ResponseTimeoutReadinessCheck.class));
        beans.add(new AppBean<>(SystemResourceImpl.class));
        beans.add(new AppBean<>(UsersResourceImpl.class));
        beans.add(new AppBean<>(GroupsResourceImpl.class));
        beans.add(new AppBean<>(IdsResourceImpl.class));
        beans.add(new AppBean<>(SearchResourceImpl.class));
        beans.add(new AppBean<>(AdminResourceImpl.class));
        beans.add(new AppBean<>(DownloadsResourceImpl.class));
        // Fully qualified names keep apart same-named classes from different API versions; each
        // still gets its own identifier from its class name.
        beans.add(new AppBean<>(io.torridex.registry.rest.v1.ArtifactsResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.rest.v1.SearchResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.rest.v1.RulesResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.rest.v1.IdsResourceImpl.class));
        beans.add(new AppBean<>(CCompatSupport.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.SubjectsResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.SubjectVersionsResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.SchemasResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.ConfigResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.ModeResourceImpl.class));
        beans.add(new AppBean<>(io.torridex.registry.ccompat.rest.v6.impl.CompatibilityResourceImpl.class));
        // the v7 twins are found by their own class only, so that a lookup of a v6 class stays unambiguous
        for (Class<?> v7 : List.of(io.torridex.registry.ccompat.rest.v7.impl.SubjectsResourceImpl.class,
                io.torridex.registry.ccompat.rest.v7.impl.SubjectVersionsResourceImpl.class,
                io.torridex.registry.ccompat.rest.v7.impl.SchemasResourceImpl.class,
                io.torridex.registry.ccompat.rest.v7.impl.ConfigResourceImpl.class,
                io.torridex.registry.ccompat.rest.v7.impl.ModeResourceImpl.class,
                io.torridex.registry.ccompat.rest.v7.impl.CompatibilityResourceImpl.class)) {
            // No creator, so each one is still built by reflection like the beans above.
            beans.add(new AppBean<>(v7, null, v7));
        }
        beans.add(new AppBean<>(ContextResourceImpl.class));
        beans.add(new AppBean<>(ExporterResourceImpl.class));
        beans.add(new AppBean<>(SchemagroupsResourceImpl.class));
        beans.add(new AppBean<>(Api.class));
        beans.add(new AppBean<>(TenantReaper.class));
        beans.add(new AppBean<>(RegistryStorageConfigCache.class));
        beans.add(new AppBean<>(LogConfigurationService.class));
        beans.add(new AppBean<>(DownloadReaper.class));
        // the first commit's bean; its @ConfigProperty injection point is served from the config
        beans.add(new StorageBehaviorProperties_Bean((Supplier<InjectableReferenceProvider<Object>>) () -> cc -> ConfigProducerUtil
                .getValue(InjectionPointProvider.getCurrent(cc), ConfigProvider.getConfig())));

        // A single observer, which ArC calls with the StartupEvent fired during startup.
        List<InjectableObserverMethod<?>> observers = List.of(new StartObserver());
        // These are the annotation type names ArC counts as qualifiers. Set.of throws
        // IllegalArgumentException on a repeated element, so a name listed twice fails at startup;
        // the HashSet copy is mutable.
        Set<String> qualifiers = new HashSet<>(Set.of("jakarta.enterprise.inject.Default", "jakarta.enterprise.inject.Any",
                "jakarta.inject.Named", "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
                "jakarta.enterprise.context.Destroyed", "jakarta.enterprise.inject.Intercepted",
                "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Readiness",
                "org.eclipse.microprofile.health.Startup", "io.smallrye.health.api.Wellness",
                "io.smallrye.health.api.HealthGroup", "org.eclipse.microprofile.config.inject.ConfigProperty",
                "io.quarkus.micrometer.runtime.MeterFilterConstraint", "io.quarkus.micrometer.runtime.MeterRegistryCustomizerConstraint"));
        // Only the beans, the observer and the qualifier names carry content; every other argument
        // is an empty collection, map or supplier.
        return new Components(beans, observers, List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers, Map.of());
    }

    /** Starts the scheduler on StartupEvent, as SimpleScheduler.start observes it. */
    static class StartObserver implements InjectableObserverMethod<StartupEvent> {
        @Override
        public Class<?> getBeanClass() {
            // Together with the identifier below, this ties the observer to the Scheduler
            // descriptor, whose id is the SimpleScheduler class name.
            return SimpleScheduler.class;
        }

        @Override
        public String getDeclaringBeanIdentifier() {
            return SimpleScheduler.class.getName();
        }

        @Override
        public Type getObservedType() {
            return StartupEvent.class;
        }

        @Override
        public int getPriority() {
            // PLATFORM_BEFORE is the lowest standard priority band, and CDI notifies lower values
            // first, so the scheduler starts ahead of observers at default priority.
            return Interceptor.Priority.PLATFORM_BEFORE;
        }

        @Override
        public void notify(EventContext<StartupEvent> eventContext) {
            try {
                // getDeclaredMethod finds start whatever its access, and setAccessible allows the
                // call; the lookup is repeated on each notification.
                Method start = SimpleScheduler.class.getDeclaredMethod("start", StartupEvent.class);
                start.setAccessible(true);
                // The target is the Scheduler singleton, created here if nothing has asked for it
                // yet, and start receives the event being delivered.
                start.invoke(Arc.container().instance(Scheduler.class).get(), eventContext.getEvent());
            } catch (ReflectiveOperationException e) {
                // Reflection failures, including an exception thrown inside start and wrapped as
                // InvocationTargetException, surface unchecked with the original as the cause.
                throw new IllegalStateException(e);
            }
        }
    }
}
