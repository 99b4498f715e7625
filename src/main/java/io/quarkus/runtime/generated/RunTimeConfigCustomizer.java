/*
 * Fills a SmallRye config builder with the application's runtime defaults, then registers value
 * converters, one interceptor, extra config sources and config mapping classes on it. All of this
 * happens in configBuilder, which receives the builder and passes each entry to a helper inherited
 * from AbstractConfigBuilder; the class keeps no state of its own. Many default values are
 * expressions rather than literals. app.* keys point at registry.* keys, and those read an
 * environment-style name before falling back to a literal or to a registry-legacy.* key. Keys
 * prefixed %dev., %test. or %prod. take precedence over the unprefixed default of the same name
 * while that profile is active.
 */
package io.quarkus.runtime.generated;

import io.torridex.common.apps.config.impl.DynamicConfigSource;
import io.torridex.registry.services.RegistryConfigSource;
import io.quarkus.restclient.config.RestClientFallbackConfigSourceInterceptor;
import io.quarkus.resteasy.common.runtime.config.ThresholdConverter;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.jboss.resteasy.microprofile.config.FilterConfigSource;
import org.jboss.resteasy.microprofile.config.ServletConfigSource;
import org.jboss.resteasy.microprofile.config.ServletContextConfigSource;

/**
 * Implements the hook SmallRye calls with a builder before it builds the runtime configuration.
 * The class is final and has no fields, so every call of configBuilder adds the same entries and
 * none depends on an earlier call.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * The only entry point. It registers defaults first, then thirteen converters, one
     * interceptor, six sources and fifteen mappings, all on the given builder. These calls only
     * register entries; nothing is read or expanded here. Expressions are expanded when a value is
     * looked up, so app.name can name registry.id even though registry.id is defined much further
     * down. Reordering the default calls therefore changes nothing, as long as each key still
     * appears once.
     */
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // The quarkus.management.* keys mirror many quarkus.http.* keys for the separate
        // management interface, which listens on its own port. Each side is set independently, so
        // changing a proxy, body or limit setting on one side leaves the other side untouched.
        withDefaultValue(builder, "quarkus.management.proxy.enable-forwarded-prefix", "false");
        // Multitenancy is off in dev here, and also in test, in prod and in the unprefixed
        // default. A profiled copy wins over the unprefixed one inside the defaults, so turning it
        // on by editing only registry.enable.multitenancy has no effect under these three
        // profiles.
        withDefaultValue(builder, "%dev.registry.enable.multitenancy", "false");
        // A key with * gives a default for every named entry of a map. If a policy named foo is
        // configured under quarkus.management.auth.policy, its permission-class falls back to this
        // value unless foo sets its own. roles-allowed and the http policy keys work the same way.
        withDefaultValue(builder, "quarkus.management.auth.policy.*.permission-class", "io.quarkus.security.StringPermission");
        // Most OIDC settings appear twice: quarkus.oidc.x for the default tenant and
        // quarkus.oidc.*.x for named tenants. Changing a setting for all tenants means editing
        // both keys, here nonce-required and its * twin. Editing only one splits the default
        // tenant from the named ones.
        withDefaultValue(builder, "quarkus.oidc.authentication.nonce-required", "false");
        withDefaultValue(builder, "registry.ui.config.auth.keycloak.onLoad", "login-required");
        // Both prod readiness checks read READINESS_COUNTER_RESET for their counter reset window,
        // with a fallback of 30. Setting the variable once therefore changes both checks. The
        // status reset windows share READINESS_STATUS_RESET with a fallback of 60 in the same way.
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceTimeoutReadinessCheck.counterResetWindowDurationSec", "${READINESS_COUNTER_RESET:30}");
        withDefaultValue(builder, "%dev.quarkus.datasource.db-kind", "h2");
        // Like the other app.* keys, this one only refers to its registry.* counterpart. Whatever
        // the registry key resolves to, including its own variable fallback, becomes the app
        // value. Overriding the app key alone would make the two disagree.
        withDefaultValue(builder, "app.tenant.manager.auth.token.expiration.reduction.ms", "${registry.tenant.manager.auth.token.expiration.reduction.ms}");
        // If this is read as a Duration, DurationConverter treats a number followed by a unit
        // letter as an ISO-8601 time part, so 10M means ten minutes. The same suffix on a
        // memory-size key such as max-file-size means mebibytes, so the unit depends on the target
        // type and not on the text.
        withDefaultValue(builder, "quarkus.oidc.*.jwks.cache-time-to-live", "10M");
        // The log config job runs every 1s and starts after 1s under test. Dev uses 5s and 1s, and
        // prod uses 30s and 15s. Neither key has an unprefixed value in this method, so any other
        // profile must get both from another source.
        withDefaultValue(builder, "%test.registry.logconfigjob.every", "1s");
        withDefaultValue(builder, "quarkus.oidc.*.token.authorization-scheme", "Bearer");
        withDefaultValue(builder, "quarkus.http.auth.form.location-cookie", "quarkus-redirect-location");
        withDefaultValue(builder, "quarkus.oidc.authentication.fail-on-missing-state-param", "false");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.allow-multiple-code-flows", "true");
        withDefaultValue(builder, "quarkus.log.file.async", "false");
        // A log filter changes the level of a record whose message starts with one of the filter's
        // prefixes. Every named filter below sets if-starts-with, but only two also set
        // target-level: WARN for the DNS provider filter and TRACE for PlatformDependent0. All the
        // others take DEBUG from this wildcard.
        withDefaultValue(builder, "quarkus.log.filter.*.target-level", "DEBUG");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.syslog-type", "rfc5424");
        withDefaultValue(builder, "quarkus.http.traffic-shaping.enabled", "false");
        withDefaultValue(builder, "registry.ui.config.uiContextPath", "${registry.ui.root}");
        // The key name gives the unit, so 10800 is three hours (10800 / 3600).
        // app.multitenancy.reaper.period-seconds reads this key, so this is the one value to
        // change.
        withDefaultValue(builder, "registry.multitenancy.reaper.period-seconds", "10800");
        withDefaultValue(builder, "platform.quarkus.native.builder-image", "mandrel");
        withDefaultValue(builder, "quarkus.http.access-log.consolidate-rerouted-requests", "false");
        withDefaultValue(builder, "quarkus.oidc.*.token.require-jwt-introspection-only", "false");
        withDefaultValue(builder, "%test.quarkus.micrometer.enabled", "true");
        // In ${NAME:fallback}, only the first colon separates the name from the fallback. A
        // fallback URL or host:port therefore keeps all of its own colons, and the redirect URL
        // fallback survives whole.
        withDefaultValue(builder, "registry.ui.config.auth.oidc.redirect-url", "${REGISTRY_OIDC_UI_REDIRECT_URL:http://localhost:8080}");
        withDefaultValue(builder, "quarkus.http.access-log.category", "io.quarkus.http.access-log");
        withDefaultValue(builder, "io.smallrye.health.delayChecksInitializations", "true");
        // The test pool is min 10, initial 20 and max 20, so it starts at its maximum. Dev and
        // prod both use min 20, initial 20 and max 100. Raising the test initial size above 20
        // would put it past the test maximum.
        withDefaultValue(builder, "%test.quarkus.datasource.jdbc.max-size", "20");
        // The management interface gets 9000, and test-port gives it 9001 in tests. The main HTTP
        // interface follows the same pattern with 8080 and 8081, but the test profile moves its
        // test port again through a profiled key.
        withDefaultValue(builder, "quarkus.management.port", "9000");
        // Category names that contain dots are wrapped in escaped quotes. This keeps the whole
        // class name as one map key; without the quotes it would be split at every dot into nested
        // segments.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        withDefaultValue(builder, "registry.limits.config.cache.check-period", "30000");
        // Each *.dynamic.allow key, eight in this method, points at
        // registry.config.dynamic.allow-all. That key reads REGISTRY_ALLOW_DYNAMIC_CONFIG and
        // falls back to true. Setting that one variable to false flips all eight together, unless
        // a key is overridden on its own.
        withDefaultValue(builder, "registry.download.href.ttl.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "quarkus.log.category.\"io.quarkus.oidc.runtime.OidcProvider\".level", "DEBUG");
        withDefaultValue(builder, "quarkus.http.body.merge-form-attributes", "true");
        withDefaultValue(builder, "quarkus.oidc.*.credentials.jwt.source", "client");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.facility", "user-level");
        withDefaultValue(builder, "mp.openapi.scan.disable", "true");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.remove-redirect-parameters", "true");
        withDefaultValue(builder, "registry.multitenancy.types.subdomain.enabled", "false");
        withDefaultValue(builder, "quarkus.oidc.connection-retry-count", "3");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.nonce-required", "false");
        withDefaultValue(builder, "quarkus.scheduler.enabled", "true");
        // This package category takes its level from REGISTRY_LOG_LEVEL in each profile. The
        // fallback is INFO for test and prod and DEBUG for dev. No unprefixed value is set for it,
        // so outside these profiles it inherits from its parent category.
        withDefaultValue(builder, "%test.quarkus.log.category.\"io.torridex\".level", "${REGISTRY_LOG_LEVEL:INFO}");
        withDefaultValue(builder, "registry.auth.basic-auth-client-credentials.cache-expiration", "${CLIENT_CREDENTIALS_BASIC_CACHE_EXPIRATION:10}");
        withDefaultValue(builder, "registry.api.errors.include-stack-in-response", "${REGISTRY_API_ERRORS_INCLUDE_STACKTRACE:false}");
        // The quoted 'T' puts a literal T between the date and the time, and the trailing Z prints
        // the zone offset without a colon. registry.apis.v2.date-format-timezone sits beside it
        // with UTC.
        withDefaultValue(builder, "registry.apis.v2.date-format", "yyyy-MM-dd'T'HH:mm:ssZ");
        withDefaultValue(builder, "quarkus.log.console.level", "ALL");
        withDefaultValue(builder, "quarkus.transaction-manager.expiry-scanners", "com.arjuna.ats.internal.arjuna.recovery.ExpiredTransactionStatusManagerScanner");
        withDefaultValue(builder, "registry.config.refresh.every", "1m");
        withDefaultValue(builder, "registry.enable.multitenancy.standalone", "false");
        withDefaultValue(builder, "quarkus.transaction-manager.default-transaction-timeout", "60");
        withDefaultValue(builder, "%dev.quarkus.log.category.\"io.torridex\".level", "${REGISTRY_LOG_LEVEL:DEBUG}");
        withDefaultValue(builder, "quarkus.oidc.token-cache.max-size", "0");
        // Datasource metrics are turned on by two keys per profile, jdbc.enable-metrics and
        // metrics.enabled. Each is set to true under dev, test and prod, with no unprefixed copy,
        // so both keys must be changed in every profile to change this.
        withDefaultValue(builder, "%prod.quarkus.datasource.jdbc.enable-metrics", "true");
        withDefaultValue(builder, "quarkus.micrometer.binder.http-client.max-uri-tags", "100");
        withDefaultValue(builder, "quarkus.http.auth.form.cookie-name", "quarkus-credential");
        withDefaultValue(builder, "quarkus.log.file.async.overflow", "block");
        withDefaultValue(builder, "app.authn.basic-auth-client-credentials.enabled", "${registry.auth.basic-auth-client-credentials.enabled}");
        // The admin-override group has six keys, each reading its own
        // REGISTRY_AUTH_ADMIN_OVERRIDE_* variable. Their fallbacks are enabled false, type role,
        // from token, claim org-admin, claim-value true and role sr-admin. The other five matter
        // only once enabled resolves to true.
        withDefaultValue(builder, "registry.auth.admin-override.type", "${REGISTRY_AUTH_ADMIN_OVERRIDE_TYPE:role}");
        withDefaultValue(builder, "quarkus.management.proxy.use-proxy-protocol", "false");
        withDefaultValue(builder, "registry.multitenancy.types.context-path.base-path", "t");
        withDefaultValue(builder, "registry.rest.artifact.deletion.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "%prod.registry.metrics.ResponseTimeoutReadinessCheck.counterResetWindowDurationSec", "${READINESS_COUNTER_RESET:30}");
        // Gives prod as the profile name when no other source sets quarkus.profile. In that case
        // the %prod keys in this list are the ones that take effect.
        withDefaultValue(builder, "quarkus.profile", "prod");
        withDefaultValue(builder, "quarkus.http.proxy.use-proxy-protocol", "false");
        withDefaultValue(builder, "%prod.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
        // The admin, developer and readonly role names each read their own variable, falling back
        // to sr-admin, sr-developer and sr-readonly. admin-override.role also falls back to
        // sr-admin, but through a different variable. Renaming the admin role through
        // REGISTRY_AUTH_ROLES_ADMIN leaves the override role at its old name.
        withDefaultValue(builder, "registry.auth.roles.admin", "${REGISTRY_AUTH_ROLES_ADMIN:sr-admin}");
        withDefaultValue(builder, "registry.ui.config.auth.keycloak.url", "${registry.keycloak.url}");
        withDefaultValue(builder, "quarkus.http.body.delete-uploaded-files-on-end", "true");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.enable", "false");
        withDefaultValue(builder, "%dev.quarkus.datasource.metrics.enabled", "true");
        withDefaultValue(builder, "quarkus.management.body.preallocate-body-buffer", "false");
        // Form-login cookies default to strict same-site. The OIDC session cookies default to lax,
        // through cookie-same-site for both the default tenant and the * tenants.
        withDefaultValue(builder, "quarkus.http.auth.form.cookie-same-site", "strict");
        withDefaultValue(builder, "quarkus.management.body.merge-form-attributes", "true");
        withDefaultValue(builder, "quarkus.http.auth.policy.*.permission-class", "io.quarkus.security.StringPermission");
        withDefaultValue(builder, "quarkus.log.console.enable", "true");
        // PT30M is already ISO-8601, so it is parsed as it stands. It is the same thirty minutes
        // that the idle timeouts write as 30M; new-cookie-interval uses the ISO form as well.
        withDefaultValue(builder, "quarkus.http.auth.form.timeout", "PT30M");
        withDefaultValue(builder, "quarkus.log.console.darken", "0");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec", "${LIVENESS_COUNTER_RESET:30}");
        withDefaultValue(builder, "%prod.quarkus.datasource.jdbc.min-size", "20");
        // In Quarkus, ** in roles-allowed means any authenticated user. Named http policies
        // therefore allow every signed-in caller unless they set their own roles.
        withDefaultValue(builder, "quarkus.http.auth.policy.*.roles-allowed", "**");
        // Resolves in three steps. REGISTRY_AUTH_ANONYMOUS_READS_ENABLED wins if set. Otherwise
        // the value comes from registry-legacy.auth.anonymous-read-access.enabled, which reads
        // ANONYMOUS_READ_ACCESS_ENABLED and falls back to false. With neither variable set the
        // result is false; with only the legacy variable set to true, the result is true.
        withDefaultValue(builder, "registry.auth.anonymous-read-access.enabled", "${REGISTRY_AUTH_ANONYMOUS_READS_ENABLED:${registry-legacy.auth.anonymous-read-access.enabled}}");
        // app.enable.multitenancy follows registry.enable.multitenancy. Under dev, test and prod
        // it therefore sees the profiled false values, not just the unprefixed one.
        withDefaultValue(builder, "app.enable.multitenancy", "${registry.enable.multitenancy}");
        withDefaultValue(builder, "quarkus.oidc.credentials.jwt.lifespan", "10");
        withDefaultValue(builder, "registry.rest.artifact.download.skipSSLValidation", "false");
        withDefaultValue(builder, "quarkus.log.syslog.block-on-reconnect", "false");
        withDefaultValue(builder, "%test.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
        withDefaultValue(builder, "quarkus.oidc.credentials.jwt.assertion", "false");
        withDefaultValue(builder, "quarkus.oidc.token-state-manager.split-tokens", "false");
        withDefaultValue(builder, "registry.enable.multitenancy", "false");
        // With no variables set, this joins registry.tenant.manager.auth.url, then /realms/, then
        // the realm (registry by fallback), then the token path. TENANT_MANAGER_TOKEN_ENDPOINT
        // replaces the whole result. The auth URL and realm keys each read their own variable, so
        // either part can also be changed on its own.
        withDefaultValue(builder, "registry.tenant.manager.auth.url.configured", "${TENANT_MANAGER_TOKEN_ENDPOINT:${registry.tenant.manager.auth.url}/realms/${registry.tenant.manager.auth.realm}/protocol/openid-connect/token}");
        withDefaultValue(builder, "quarkus.http.body.preallocate-body-buffer", "false");
        withDefaultValue(builder, "quarkus.oidc.jwks.try-all", "false");
        // The name inside the braces, bootstrap.servers, is a config key, so any source defining
        // it takes over. Otherwise the local host:port fallback after the first colon applies. Dev
        // reads the same way, while prod reads KAFKA_BOOTSTRAP_SERVERS instead.
        withDefaultValue(builder, "%test.registry.events.kafka.config.bootstrap.servers", "${bootstrap.servers:localhost:9092}");
        withDefaultValue(builder, "quarkus.oidc.authentication.allow-multiple-code-flows", "true");
        withDefaultValue(builder, "app.tenant.manager.url", "${registry.tenant.manager.url}");
        withDefaultValue(builder, "app.multitenancy.reaper.period-seconds", "${registry.multitenancy.reaper.period-seconds}");
        withDefaultValue(builder, "quarkus.oidc.introspection-credentials.include-client-id", "true");
        withDefaultValue(builder, "%dev.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
        withDefaultValue(builder, "registry.multitenancy.types.subdomain.pattern", "(w[wd-]*).localhost.local");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        withDefaultValue(builder, "registry.tenant.manager.ssl.ca.path", "");
        withDefaultValue(builder, "quarkus.http.tcp-cork", "false");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.restore-path-after-redirect", "false");
        withDefaultValue(builder, "registry.date", "2025-05-30 17:47:16");
        withDefaultValue(builder, "app.tenants.context.cache.check-period", "${registry.tenants.context.cache.check-period}");
        withDefaultValue(builder, "quarkus.http.accept-backlog", "-1");
        withDefaultValue(builder, "%dev.quarkus.datasource.jdbc.enable-metrics", "true");
        withDefaultValue(builder, "quarkus.micrometer.binder.http-server.max-uri-tags", "100");
        // The reaper interval has only profiled values: 3s for dev and test, 60s for prod. Its
        // app.* counterpart is also profiled only and points back to it. Under any other profile,
        // neither key gets a value from this method.
        withDefaultValue(builder, "%test.registry.multitenancy.reaper.every", "3s");
        withDefaultValue(builder, "quarkus.management.proxy.proxy-address-forwarding", "false");
        withDefaultValue(builder, "quarkus.transaction-manager.object-store.drop-table", "false");
        withDefaultValue(builder, "quarkus.log.file.level", "ALL");
        // Unlike the other formats, the console format prints %X{tenantId}, the logging-context
        // entry named tenantId. Lines written while that entry is set carry it. %C is the calling
        // class, where the file and syslog formats use the logger category through %c.
        withDefaultValue(builder, "quarkus.log.console.format", "%d{YYYY-MM-dd HH:mm:ss} %p <%X{tenantId}> [%C] (%t) %m%n");
        withDefaultValue(builder, "quarkus.log.handler.file.*.level", "ALL");
        withDefaultValue(builder, "quarkus.http.proxy.allow-forwarded", "false");
        withDefaultValue(builder, "quarkus.oidc.*.token.refresh-expired", "false");
        withDefaultValue(builder, "quarkus.management.proxy.allow-forwarded", "false");
        withDefaultValue(builder, "quarkus.management.test-port", "9001");
        withDefaultValue(builder, "quarkus.transaction-manager.object-store.create-table", "false");
        withDefaultValue(builder, "%prod.quarkus.micrometer.enabled", "true");
        withDefaultValue(builder, "smallrye.faulttolerance.mp-compatibility", "false");
        // The fallback holds two comma-separated claim names.
        // app.multitenancy.tenant.token-claim.names reads this key. ORGANIZATION_ID_CLAIM replaces
        // both names at once, so it must list every claim name that is still wanted.
        withDefaultValue(builder, "registry.organization-id.claim-name", "${ORGANIZATION_ID_CLAIM:rh-org-id,org_id}");
        // READINESS_TIMEOUT feeds two keys with different fallbacks: 20 for the response timeout
        // check and 10 for the persistence timeout check. Once the variable is set, both checks
        // take the same value.
        withDefaultValue(builder, "%prod.registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec", "${READINESS_TIMEOUT:20}");
        withDefaultValue(builder, "quarkus.http.http2-push-enabled", "true");
        // Resolves like anonymous reads. REGISTRY_AUTH_RBAC_ENABLED comes first, then
        // registry-legacy.auth.role-based-authorization, which reads ROLE_BASED_AUTHZ_ENABLED and
        // falls back to false. Role source and owner-only authorization follow the same
        // new-variable, legacy-key, legacy-variable order.
        withDefaultValue(builder, "registry.auth.role-based-authorization", "${REGISTRY_AUTH_RBAC_ENABLED:${registry-legacy.auth.role-based-authorization}}");
        withDefaultValue(builder, "%dev.quarkus.datasource.jdbc.url", "${REGISTRY_DATASOURCE_URL:jdbc:h2:mem:registry_db}");
        withDefaultValue(builder, "quarkus.log.handler.file.*.async", "false");
        withDefaultValue(builder, "registry.ui.config.auth.type", "${REGISTRY_UI_AUTH_TYPE:none}");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        // app.name, app.version and app.description all take their values from the matching
        // registry.* key. Changing registry.id, registry.version or registry.description changes
        // both names seen at runtime.
        withDefaultValue(builder, "app.name", "${registry.id}");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        // An environment value replaces the whole fallback. CORS_ALLOWED_ORIGINS must therefore
        // list every origin needed, including the local one if it is still wanted. The methods and
        // headers lists behave the same way.
        withDefaultValue(builder, "quarkus.http.cors.origins", "${CORS_ALLOWED_ORIGINS:http://localhost:8080}");
        withDefaultValue(builder, "quarkus.http.idle-timeout", "30M");
        withDefaultValue(builder, "app.tenant.manager.auth.enabled", "${registry.tenant.manager.auth.enabled}");
        withDefaultValue(builder, "registry.auth.admin-override.from", "${REGISTRY_AUTH_ADMIN_OVERRIDE_FROM:token}");
        // Prod thresholds fall back to 5, and the two liveness checks read
        // LIVENESS_ERROR_THRESHOLD instead. Tests raise each threshold to 10000, so a test run
        // needs that many errors before a check trips. Two liveness checks also set disableLogging
        // under test.
        withDefaultValue(builder, "%prod.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "${READINESS_ERROR_THRESHOLD:5}");
        withDefaultValue(builder, "%test.registry.metrics.ResponseErrorLivenessCheck.errorThreshold", "10000");
        withDefaultValue(builder, "quarkus.log.console.async", "false");
        // The root level is INFO while the handlers pass ALL. More detail for one area is enabled
        // through a category key, like the per-profile io.torridex levels.
        withDefaultValue(builder, "quarkus.log.level", "INFO");
        withDefaultValue(builder, "%prod.registry.multitenancy.reaper.every", "60s");
        withDefaultValue(builder, "quarkus.oidc.authentication.cookie-same-site", "lax");
        // Micrometer itself is on under dev, test and prod, but its HTTP client and server binders
        // are off in each of these profiles. When enabled, the max-uri-tags limits of 100 apply to
        // those binders.
        withDefaultValue(builder, "%prod.quarkus.micrometer.binder.http-client.enabled", "false");
        withDefaultValue(builder, "app.multitenancy.types.subdomain.location", "${registry.multitenancy.types.subdomain.location}");
        // A relative path, so quarkus.log is resolved against the working directory. File logging
        // is off by default, so the path and rotation keys apply only once quarkus.log.file.enable
        // is true.
        withDefaultValue(builder, "quarkus.log.handler.file.*.path", "quarkus.log");
        withDefaultValue(builder, "registry.rest.artifact.deletion.enabled", "false");
        withDefaultValue(builder, "quarkus.oidc.proxy.port", "80");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.cookie-same-site", "lax");
        withDefaultValue(builder, "quarkus.log.handler.console.*.stderr", "false");
        // The worker pool starts with one core thread, and prefill creates the core threads at
        // startup. keep-alive-time, shutdown-interrupt and shutdown-check-interval are bare
        // numbers, which DurationConverter reads as seconds if they are durations.
        withDefaultValue(builder, "quarkus.thread-pool.core-threads", "1");
        withDefaultValue(builder, "quarkus.smallrye-health.check.*.enabled", "false");
        withDefaultValue(builder, "quarkus.http.tcp-fast-open", "false");
        withDefaultValue(builder, "quarkus.oidc.*.jwks.cache-size", "10");
        withDefaultValue(builder, "%test.registry.ui.features.readOnly", "${REGISTRY_UI_FEATURES_READONLY:false}");
        withDefaultValue(builder, "%test.quarkus.datasource.db-kind", "h2");
        withDefaultValue(builder, "registry.ui.features.settings", "true");
        withDefaultValue(builder, "quarkus.oidc.token-state-manager.strategy", "keep_all_tokens");
        withDefaultValue(builder, "quarkus.oidc.*.connection-timeout", "10s");
        withDefaultValue(builder, "quarkus.oidc.connection-timeout", "10s");
        withDefaultValue(builder, "%prod.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
        withDefaultValue(builder, "quarkus.log.file.rotation.max-backup-index", "5");
        // Here 10M is a memory size, so MemorySizeConverter turns it into 10 × 1024 × 1024 =
        // 10485760 bytes. max-backup-index 5 caps the numbered backups at five, and rotate-on-boot
        // starts a new file at each start.
        withDefaultValue(builder, "quarkus.log.handler.file.*.rotation.max-file-size", "10M");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        withDefaultValue(builder, "%dev.quarkus.micrometer.enabled", "true");
        withDefaultValue(builder, "registry-legacy.auth.enabled", "${AUTH_ENABLED:false}");
        withDefaultValue(builder, "quarkus.transaction-manager.object-store.type", "file-system");
        withDefaultValue(builder, "%test.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.protocol", "tcp");
        withDefaultValue(builder, "quarkus.log.handler.file.*.rotation.rotate-on-boot", "true");
        withDefaultValue(builder, "quarkus.oidc.token.require-jwt-introspection-only", "false");
        withDefaultValue(builder, "quarkus.http.auth.form.http-only-cookie", "false");
        withDefaultValue(builder, "quarkus.oidc.*.token-state-manager.encryption-required", "true");
        withDefaultValue(builder, "quarkus.log.syslog.use-counting-framing", "false");
        withDefaultValue(builder, "quarkus.management.auth.policy.*.roles-allowed", "**");
        // The event producer settings retries 3, acks all and enable.idempotence true are repeated
        // under dev, test and prod, with no unprefixed copy. Changing any of them means editing
        // all three profiles.
        withDefaultValue(builder, "%prod.registry.events.kafka.config.retries", "3");
        withDefaultValue(builder, "app.authn.audit.log.prefix", "registry.audit");
        withDefaultValue(builder, "app.tenants.context.cache.max-size", "${registry.tenants.context.cache.max-size}");
        withDefaultValue(builder, "quarkus.http.static-resources.max-age", "24H");
        withDefaultValue(builder, "quarkus.log.syslog.syslog-type", "rfc5424");
        withDefaultValue(builder, "quarkus.thread-pool.growth-resistance", "0");
        withDefaultValue(builder, "%prod.registry.events.ksink", "${K_SINK:}");
        withDefaultValue(builder, "app.authn.basic-auth-client-credentials.cache-expiration", "${registry.auth.basic-auth-client-credentials.cache-expiration}");
        withDefaultValue(builder, "quarkus.http.host-enabled", "true");
        withDefaultValue(builder, "quarkus.management.domain-socket-enabled", "false");
        withDefaultValue(builder, "%prod.registry.events.kafka.config.acks", "all");
        withDefaultValue(builder, "%dev.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
        withDefaultValue(builder, "quarkus.http.auth.form.cookie-path", "/");
        withDefaultValue(builder, "quarkus.management.proxy.enable-trusted-proxy-header", "false");
        withDefaultValue(builder, "%prod.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
        withDefaultValue(builder, "%prod.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
        withDefaultValue(builder, "registry.ui.config.auth.keycloak.realm", "${registry.keycloak.realm}");
        withDefaultValue(builder, "%prod.registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec", "${LIVENESS_STATUS_RESET:60}");
        withDefaultValue(builder, "quarkus.oidc.*.token.allow-jwt-introspection", "true");
        withDefaultValue(builder, "registry.config.dynamic.allow-all", "${REGISTRY_ALLOW_DYNAMIC_CONFIG:true}");
        withDefaultValue(builder, "%dev.registry.multitenancy.reaper.every", "3s");
        // Async console logging is off by default. When enabled, 512 is the queue length, and
        // overflow block makes the logging call wait on a full queue instead of discarding the
        // record. The file, syslog and named handler async keys repeat these values.
        withDefaultValue(builder, "quarkus.log.console.async.queue-length", "512");
        withDefaultValue(builder, "quarkus.oidc.*.tenant-enabled", "true");
        // 1K is 1024 bytes through MemorySizeConverter. The management side sets the same limit on
        // its own key, as it does for max-form-fields 256 and max-form-attribute-size 2048.
        withDefaultValue(builder, "quarkus.http.limits.max-form-buffered-bytes", "1K");
        withDefaultValue(builder, "app.tenant.manager.auth.client-secret", "${registry.tenant.manager.auth.client-secret}");
        withDefaultValue(builder, "quarkus.oidc.*.logout.backchannel.token-cache-time-to-live", "10M");
        withDefaultValue(builder, "quarkus.micrometer.binder.http-server.suppress-non-application-uris", "true");
        withDefaultValue(builder, "%test.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", "10000");
        withDefaultValue(builder, "registry-legacy.auth.anonymous-read-access.enabled", "${ANONYMOUS_READ_ACCESS_ENABLED:false}");
        // The tenants context cache and the storage metrics cache each read their own variable
        // with a fallback of 1000. app.tenants.context.cache.max-size reads the first of these
        // keys.
        withDefaultValue(builder, "registry.tenants.context.cache.max-size", "${REGISTRY_TENANTS_CONTEXT_CACHE_MAX_SIZE:1000}");
        withDefaultValue(builder, "quarkus.oidc.token.refresh-expired", "false");
        withDefaultValue(builder, "quarkus.log.filter.\"org.xnio\".if-starts-with", "XNIO version");
        // Subdomain tenancy is off by default. When enabled, the location header and the header
        // name Host say where the subdomain text is taken from, and the pattern is applied to it.
        // The app.* subdomain keys mirror each of these.
        withDefaultValue(builder, "registry.multitenancy.types.subdomain.header-name", "Host");
        withDefaultValue(builder, "quarkus.log.console.stderr", "false");
        withDefaultValue(builder, "quarkus.management.limits.max-form-fields", "256");
        withDefaultValue(builder, "%test.quarkus.datasource.jdbc.initial-size", "20");
        withDefaultValue(builder, "quarkus.oidc.*.token.allow-opaque-token-introspection", "true");
        // SQL init is true under dev, test and prod, with no unprefixed value. Outside these
        // profiles the key has no default from this method.
        withDefaultValue(builder, "%prod.registry.sql.init", "true");
        withDefaultValue(builder, "registry.ui.config.auth.oidc.client-id", "${REGISTRY_OIDC_UI_CLIENT_ID:default_client}");
        withDefaultValue(builder, "quarkus.transaction-manager.enable-recovery", "false");
        withDefaultValue(builder, "quarkus.http.static-resources.index-page", "index.html");
        withDefaultValue(builder, "quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        withDefaultValue(builder, "registry.ui.config.auth.oidc.scope", "${REGISTRY_OIDC_UI_SCOPE:openid email profile}");
        withDefaultValue(builder, "app.authn.basic-auth-client-credentials.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "registry.tenant.manager.url", "${TENANT_MANAGER_URL:http://localhost:8585}");
        withDefaultValue(builder, "quarkus.management.proxy.forwarded-host-header", "X-Forwarded-Host");
        withDefaultValue(builder, "%test.registry.events.kafka.config.acks", "all");
        withDefaultValue(builder, "registry.auth.role-source", "${REGISTRY_AUTH_ROLE_SOURCE:${registry-legacy.auth.role-source}}");
        withDefaultValue(builder, "registry.storage.metrics.cache.max-size", "${REGISTRY_STORAGE_METRICS_CACHE_MAX_SIZE:1000}");
        withDefaultValue(builder, "registry.enable.sentry", "${ENABLE_SENTRY:false}");
        withDefaultValue(builder, "%dev.registry.events.kafka.config.bootstrap.servers", "${bootstrap.servers:localhost:9092}");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.fail-on-missing-state-param", "false");
        withDefaultValue(builder, "%prod.quarkus.datasource.password", "${REGISTRY_DATASOURCE_PASSWORD:sa}");
        withDefaultValue(builder, "app.enable.sentry", "${registry.enable.sentry}");
        // A unit suffix in lowercase, such as 60s, passes through DurationConverter the same way
        // as uppercase: 60s becomes sixty seconds.
        withDefaultValue(builder, "quarkus.http.read-timeout", "60s");
        withDefaultValue(builder, "quarkus.http.access-log.rotate", "true");
        withDefaultValue(builder, "quarkus.management.limits.max-form-buffered-bytes", "1K");
        withDefaultValue(builder, "quarkus.oidc.token-state-manager.encryption-algorithm", "A256GCMKW");
        withDefaultValue(builder, "registry.auth.roles.developer", "${REGISTRY_AUTH_ROLES_DEVELOPER:sr-developer}");
        withDefaultValue(builder, "%test.quarkus.micrometer.binder.http-client.enabled", "false");
        // %{METHOD}, %{REQUEST_URL} and the other braces are access-log placeholders, and
        // %{i,User-Agent} reads the User-Agent request header. The escaped quotes wrap each field
        // in double quotes inside the logged line. The two pieces are joined into one string
        // before the call.
        withDefaultValue(builder, "quarkus.http.access-log.pattern", "\"torridex-registry.access method=\"%{METHOD}\" path=\"%{REQUEST_URL}\" response_code=\"%{RESPONSE_CODE}\" response_time=\"%{RESPONSE_TIME}\" "
                        + "remote_ip=\"%{REMOTE_IP}\" remote_user=\"%{REMOTE_USER}\" user_agent=\"%{i,User-Agent}\"\"");
        withDefaultValue(builder, "quarkus.management.auth.permission.*.shared", "false");
        withDefaultValue(builder, "mp.openapi.servers", "/api");
        withDefaultValue(builder, "%dev.quarkus.micrometer.binder.http-client.enabled", "false");
        // The parameter limit of 1000 is set three times, for the HTTP interface, the management
        // interface and the servlet layer. Changing the limit for one of them leaves the other two
        // as they are.
        withDefaultValue(builder, "quarkus.http.limits.max-parameters", "1000");
        withDefaultValue(builder, "quarkus.oidc.*.credentials.jwt.lifespan", "10");
        withDefaultValue(builder, "%prod.registry.events.kafka.config.bootstrap.servers", "${KAFKA_BOOTSTRAP_SERVERS:}");
        withDefaultValue(builder, "quarkus.configuration.build-time-mismatch-at-runtime", "warn");
        withDefaultValue(builder, "quarkus.management.limits.max-parameters", "1000");
        // A regular expression, so /health/.* skips every request path under /health/. Access
        // logging itself stays off unless ENABLE_ACCESS_LOG is set to true.
        withDefaultValue(builder, "quarkus.http.access-log.exclude-pattern", "/health/.*");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.verify-access-token", "true");
        withDefaultValue(builder, "quarkus.http.so-reuse-port", "false");
        withDefaultValue(builder, "registry-legacy.auth.role-source", "${ROLE_BASED_AUTHZ_SOURCE:token}");
        withDefaultValue(builder, "quarkus.log.syslog.level", "ALL");
        withDefaultValue(builder, "quarkus.thread-pool.shutdown-check-interval", "5");
        withDefaultValue(builder, "registry.url.override.host", "${REGISTRY_URL_OVERRIDE_HOST}");
        // quarkus.log.level is INFO when unprofiled, and each profile reads LOG_LEVEL with its own
        // fallback: INFO for prod and dev, WARN for test. A test run without LOG_LEVEL therefore
        // logs the root category at WARN.
        withDefaultValue(builder, "%prod.quarkus.log.level", "${LOG_LEVEL:INFO}");
        withDefaultValue(builder, "quarkus.transaction-manager.node-name", "quarkus");
        withDefaultValue(builder, "%test.quarkus.log.level", "${LOG_LEVEL:WARN}");
        withDefaultValue(builder, "quarkus.log.handler.console.*.level", "ALL");
        withDefaultValue(builder, "registry.description", "High performance, runtime registry for schemas and API designs.");
        withDefaultValue(builder, "quarkus.log.console.async.overflow", "block");
        withDefaultValue(builder, "quarkus.management.ssl.sni", "false");
        withDefaultValue(builder, "quarkus.oidc.token-cache.time-to-live", "3M");
        withDefaultValue(builder, "quarkus.oidc.*.allow-token-introspection-cache", "true");
        withDefaultValue(builder, "quarkus.oidc.*.allow-user-info-cache", "true");
        withDefaultValue(builder, "quarkus.http.auth.form.password-parameter", "j_password");
        withDefaultValue(builder, "registry-legacy.auth.owner-only-authorization", "${OWNER_ONLY_AUTHZ_ENABLED:false}");
        withDefaultValue(builder, "quarkus.http.access-log.log-to-file", "false");
        withDefaultValue(builder, "registry.tenant.manager.auth.token.expiration.reduction.ms", "${TENANT_MANAGER_AUTH_TOKEN_EXP_REDUCTION_MS:}");
        withDefaultValue(builder, "app.date", "${registry.date}");
        // Two TLS protocol versions, comma-separated. The main HTTP interface repeats the same
        // list on its own key.
        withDefaultValue(builder, "quarkus.management.ssl.protocols", "TLSv1.3,TLSv1.2");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.cookie-path", "/");
        // A relative directory, resolved against the working directory, for the file-system object
        // store that the type key selects.
        withDefaultValue(builder, "quarkus.transaction-manager.object-store.directory", "ObjectStore");
        withDefaultValue(builder, "%test.registry.metrics.ResponseErrorLivenessCheck.disableLogging", "true");
        withDefaultValue(builder, "%dev.quarkus.datasource.jdbc.max-size", "100");
        withDefaultValue(builder, "registry.auth.owner-only-authorization.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "quarkus.http.access-log.base-file-name", "quarkus");
        withDefaultValue(builder, "%dev.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
        withDefaultValue(builder, "%test.registry.logconfigjob.delayed", "1s");
        withDefaultValue(builder, "quarkus.log.file.enable", "false");
        withDefaultValue(builder, "quarkus.oidc.*.jwks.resolve-early", "true");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.session-age-extension", "5M");
        withDefaultValue(builder, "quarkus.log.handler.console.*.async.overflow", "block");
        // HTTP_PORT is read only under dev and prod, and the unprefixed port is a fixed 8080.
        // Under test the variable has no effect on quarkus.http.port; tests use their own
        // test-port key instead.
        withDefaultValue(builder, "%dev.quarkus.http.port", "${HTTP_PORT:8080}");
        withDefaultValue(builder, "app.multitenancy.tenant.token-claim.names", "${registry.organization-id.claim-name}");
        withDefaultValue(builder, "quarkus.http.domain-socket-enabled", "false");
        withDefaultValue(builder, "quarkus.management.idle-timeout", "30M");
        withDefaultValue(builder, "%prod.quarkus.micrometer.binder.http-server.enabled", "false");
        withDefaultValue(builder, "quarkus.http.auth.permission.*.shared", "false");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.level", "ALL");
        withDefaultValue(builder, "quarkus.oidc.jwks.cache-size", "10");
        withDefaultValue(builder, "%dev.quarkus.datasource.password", "${REGISTRY_DATASOURCE_PASSWORD:sa}");
        withDefaultValue(builder, "quarkus.oidc.*.credentials.jwt.assertion", "false");
        withDefaultValue(builder, "quarkus.oidc.jwks.cache-time-to-live", "10M");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.truncate", "true");
        withDefaultValue(builder, "%prod.registry.logconfigjob.delayed", "15s");
        withDefaultValue(builder, "%prod.quarkus.datasource.metrics.enabled", "true");
        withDefaultValue(builder, "quarkus.http.auth.form.error-page", "/error.html");
        // The wildcard gives inherit as every filter's if-starts-with default. The named filters
        // in this method replace it with their own prefix lists.
        withDefaultValue(builder, "quarkus.log.filter.*.if-starts-with", "inherit");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        withDefaultValue(builder, "quarkus.oidc.*.token-state-manager.encryption-algorithm", "A256GCMKW");
        withDefaultValue(builder, "quarkus.log.filter.\"org.xnio.nio\".if-starts-with", "XNIO NIO Implementation Version");
        withDefaultValue(builder, "%prod.registry.events.kafka.config.enable.idempotence", "true");
        withDefaultValue(builder, "quarkus.http.static-resources.content-encoding", "UTF-8");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceTimeoutReadinessCheck.timeoutSec", "${READINESS_TIMEOUT:10}");
        withDefaultValue(builder, "quarkus.http.test-ssl-port", "8444");
        withDefaultValue(builder, "%prod.registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", "${READINESS_STATUS_RESET:60}");
        withDefaultValue(builder, "quarkus.log.handler.file.*.rotation.max-backup-index", "5");
        withDefaultValue(builder, "registry.auth.tenant-owner-is-admin.enabled", "${REGISTRY_AUTH_TENANT_OWNER_IS_ADMIN:true}");
        withDefaultValue(builder, "registry.downloads.reaper.every", "60s");
        withDefaultValue(builder, "registry.id", "torridex-registry");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec", "${READINESS_STATUS_RESET:60}");
        withDefaultValue(builder, "app.tenant.manager.ssl.ca.path", "${registry.tenant.manager.ssl.ca.path}");
        withDefaultValue(builder, "registry.multitenancy.authorization.enabled", "true");
        withDefaultValue(builder, "quarkus.http.proxy.forwarded-prefix-header", "X-Forwarded-Prefix");
        withDefaultValue(builder, "quarkus.oidc.*.jwks.try-all", "false");
        // One comma-separated value naming two recovery modules. Transaction recovery is off by
        // default through enable-recovery, together with the expiry scanner and orphan filter
        // lists.
        withDefaultValue(builder, "quarkus.transaction-manager.recovery-modules", "com.arjuna.ats.internal.arjuna.recovery.AtomicActionRecoveryModule,com.arjuna.ats.internal.jta.recovery.arjunacore.XARecoveryModule");
        withDefaultValue(builder, "quarkus.banner.enabled", "true");
        withDefaultValue(builder, "registry.auth.anonymous-read-access.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "quarkus.log.syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        withDefaultValue(builder, "quarkus.oidc.token.subject-required", "false");
        withDefaultValue(builder, "app.multitenancy.types.subdomain.pattern", "${registry.multitenancy.types.subdomain.pattern}");
        withDefaultValue(builder, "registry.tenant.manager.auth.client-secret", "${TENANT_MANAGER_CLIENT_SECRET:default_secret}");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.async.overflow", "block");
        withDefaultValue(builder, "quarkus.http.limits.max-chunk-size", "8192");
        withDefaultValue(builder, "%prod.registry.logconfigjob.every", "30s");
        withDefaultValue(builder, "quarkus.oidc.token.issued-at-required", "true");
        withDefaultValue(builder, "quarkus.oidc.*.token.issued-at-required", "true");
        withDefaultValue(builder, "%test.registry.metrics.PersistenceExceptionLivenessCheck.disableLogging", "true");
        withDefaultValue(builder, "quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        withDefaultValue(builder, "quarkus.log.syslog.protocol", "tcp");
        withDefaultValue(builder, "registry.multitenancy.types.context-path.enabled", "true");
        // Falls back to registry.auth.enabled. Without TENANT_MANAGER_AUTH_ENABLED, tenant manager
        // auth follows the main auth switch, which is false when neither REGISTRY_AUTH_ENABLED nor
        // AUTH_ENABLED is set. app.tenant.manager.auth.enabled reads this key.
        withDefaultValue(builder, "registry.tenant.manager.auth.enabled", "${TENANT_MANAGER_AUTH_ENABLED:${registry.auth.enabled}}");
        withDefaultValue(builder, "%dev.registry.logconfigjob.delayed", "1s");
        // A bare number, which DurationConverter reads as one second if the key is a duration.
        withDefaultValue(builder, "quarkus.scheduler.overdue-grace-period", "1");
        withDefaultValue(builder, "registry.auth.authenticated-read-access.enabled", "${REGISTRY_AUTH_AUTHENTICATED_READS_ENABLED:false}");
        withDefaultValue(builder, "app.version", "${registry.version}");
        withDefaultValue(builder, "app.description", "${registry.description}");
        withDefaultValue(builder, "registry.keycloak.url", "${KEYCLOAK_URL:http://localhost:8090/auth}");
        withDefaultValue(builder, "quarkus.management.limits.max-chunk-size", "8192");
        // Under test the HTTP test port becomes 0 instead of 8081, and Quarkus reads 0 as a
        // request for a free port chosen at startup.
        withDefaultValue(builder, "%test.quarkus.http.test-port", "0");
        withDefaultValue(builder, "registry.auth.client-secret", "${KEYCLOAK_API_CLIENT_SECRET:}");
        withDefaultValue(builder, "quarkus.management.accept-backlog", "-1");
        withDefaultValue(builder, "quarkus.management.auth.permission.*.applies-to", "ALL");
        // The value holds three comma-separated prefixes; a message starting with any one of them
        // is moved to TRACE by this filter. The arjuna filter uses the same comma form with two
        // message codes.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        withDefaultValue(builder, "registry.apis.v2.date-format-timezone", "UTC");
        withDefaultValue(builder, "registry.tenant.manager.auth.url", "${TENANT_MANAGER_AUTH_URL:http://localhost:8090/auth}");
        withDefaultValue(builder, "%dev.registry.sql.init", "true");
        withDefaultValue(builder, "quarkus.management.proxy.enable-forwarded-host", "false");
        withDefaultValue(builder, "%test.registry.events.kafka.config.enable.idempotence", "true");
        withDefaultValue(builder, "%prod.registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec", "${LIVENESS_COUNTER_RESET:30}");
        withDefaultValue(builder, "registry.multitenancy.types.request-header.enabled", "true");
        withDefaultValue(builder, "%test.registry.enable.multitenancy", "false");
        // ${java.io.tmpdir} reads the JVM system property, so uploads go into an uploads folder
        // under the JVM's temporary directory. The management side builds the same path.
        withDefaultValue(builder, "quarkus.http.body.uploads-directory", "${java.io.tmpdir}/uploads");
        withDefaultValue(builder, "quarkus.http.limits.max-form-attribute-size", "2048");
        withDefaultValue(builder, "quarkus.oidc.authentication.cookie-force-secure", "false");
        withDefaultValue(builder, "quarkus.oidc.authentication.restore-path-after-redirect", "false");
        withDefaultValue(builder, "quarkus.log.syslog.async", "false");
        withDefaultValue(builder, "quarkus.http.limits.max-form-fields", "256");
        withDefaultValue(builder, "registry.keycloak.realm", "${KEYCLOAK_REALM:torridex-local}");
        withDefaultValue(builder, "quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        withDefaultValue(builder, "quarkus.http.same-site-cookie.*.case-sensitive", "false");
        withDefaultValue(builder, "%test.registry.sql.init", "true");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.state-cookie-age", "5M");
        withDefaultValue(builder, "quarkus.oidc.authentication.state-cookie-age", "5M");
        // WARNING is a level name that LevelConverter accepts alongside ALL, ERROR, DEBUG and OFF,
        // which the other category keys use.
        withDefaultValue(builder, "quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        withDefaultValue(builder, "quarkus.http.same-site-cookie.*.add-secure-for-none", "true");
        withDefaultValue(builder, "quarkus.http.auth.form.login-page", "/login.html");
        withDefaultValue(builder, "quarkus.http.ssl.protocols", "TLSv1.3,TLSv1.2");
        withDefaultValue(builder, "quarkus.management.body.delete-uploaded-files-on-end", "true");
        withDefaultValue(builder, "quarkus.oidc.authentication.java-script-auto-redirect", "true");
        withDefaultValue(builder, "%prod.quarkus.datasource.db-kind", "h2");
        withDefaultValue(builder, "quarkus.oidc.token.authorization-scheme", "Bearer");
        withDefaultValue(builder, "registry.auth.roles.readonly", "${REGISTRY_AUTH_ROLES_READONLY:sr-readonly}");
        withDefaultValue(builder, "quarkus.log.handler.file.*.async.overflow", "block");
        withDefaultValue(builder, "%dev.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
        withDefaultValue(builder, "%prod.quarkus.log.category.\"io.torridex\".level", "${REGISTRY_LOG_LEVEL:INFO}");
        withDefaultValue(builder, "quarkus.http.proxy.enable-forwarded-prefix", "false");
        withDefaultValue(builder, "quarkus.http.limits.max-initial-line-length", "4096");
        withDefaultValue(builder, "quarkus.servlet.max-parameters", "1000");
        // The legacy-jar package type is set only for dev and prod.
        withDefaultValue(builder, "%dev.quarkus.package.jar.type", "legacy-jar");
        withDefaultValue(builder, "quarkus.management.handle-100-continue-automatically", "false");
        withDefaultValue(builder, "app.multitenancy.types.subdomain.enabled", "${registry.multitenancy.types.subdomain.enabled}");
        withDefaultValue(builder, "quarkus.http.http2", "true");
        withDefaultValue(builder, "quarkus.http.record-request-start-time", "false");
        withDefaultValue(builder, "registry.multitenancy.types.subdomain.location", "header");
        withDefaultValue(builder, "quarkus.log.handler.console.*.darken", "0");
        withDefaultValue(builder, "quarkus.http.test-port", "8081");
        withDefaultValue(builder, "app.enable.multitenancy.standalone", "${registry.enable.multitenancy.standalone}");
        withDefaultValue(builder, "app.tenant.manager.auth.client-id", "${registry.tenant.manager.auth.client-id}");
        withDefaultValue(builder, "app.multitenancy.types.request-header.enabled", "${registry.multitenancy.types.request-header.enabled}");
        withDefaultValue(builder, "quarkus.http.cors.methods", "${CORS_ALLOWED_METHODS:GET,PUT,POST,PATCH,DELETE,OPTIONS}");
        withDefaultValue(builder, "quarkus.log.syslog.async.overflow", "block");
        // A regular expression; every path under /apis/ibmcompat/ matches it.
        withDefaultValue(builder, "registry.disable.apis", "/apis/ibmcompat/.*");
        withDefaultValue(builder, "registry.ccompat.legacy-id-mode.enabled", "${ENABLE_CCOMPAT_LEGACY_ID_MODE:false}");
        withDefaultValue(builder, "quarkus.http.proxy.enable-forwarded-host", "false");
        withDefaultValue(builder, "%test.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
        withDefaultValue(builder, "%test.quarkus.micrometer.export.prometheus.enabled", "true");
        withDefaultValue(builder, "quarkus.thread-pool.shutdown-interrupt", "10");
        withDefaultValue(builder, "%test.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", "10000");
        withDefaultValue(builder, "%dev.quarkus.micrometer.binder.http-server.enabled", "false");
        withDefaultValue(builder, "registry.config.cache.enabled", "true");
        withDefaultValue(builder, "quarkus.log.handler.file.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        withDefaultValue(builder, "registry.ccompat.use-canonical-hash", "${ENABLE_CCOMPAT_CANONICAL_HASH_MODE:false}");
        withDefaultValue(builder, "quarkus.oidc.client-id", "${KEYCLOAK_API_CLIENT_ID:registry-api}");
        withDefaultValue(builder, "quarkus.management.limits.max-form-attribute-size", "2048");
        withDefaultValue(builder, "%dev.quarkus.log.level", "${LOG_LEVEL:INFO}");
        withDefaultValue(builder, "quarkus.log.file.async.queue-length", "512");
        withDefaultValue(builder, "registry.url.override.port", "${REGISTRY_URL_OVERRIDE_PORT}");
        withDefaultValue(builder, "quarkus.http.ssl.sni", "false");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", "${READINESS_ERROR_THRESHOLD:5}");
        withDefaultValue(builder, "quarkus.http.cors", "true");
        withDefaultValue(builder, "quarkus.oidc.resolve-tenants-with-issuer", "false");
        withDefaultValue(builder, "quarkus.debug.print-startup-times", "false");
        withDefaultValue(builder, "quarkus.thread-pool.prefill", "true");
        withDefaultValue(builder, "%test.registry.events.kafka.config.retries", "3");
        withDefaultValue(builder, "%dev.quarkus.datasource.jdbc.initial-size", "20");
        // Several keys resolve to this root: registry.ui.config.uiContextPath,
        // registry.redirects.root, and through them the UI config. Under dev, test and prod,
        // uiContextPath reads REGISTRY_UI_CONFIG_UI_CONTEXT_PATH instead, with the same /ui/
        // fallback.
        withDefaultValue(builder, "registry.ui.root", "/ui/");
        withDefaultValue(builder, "quarkus.http.auth.permission.*.applies-to", "ALL");
        withDefaultValue(builder, "quarkus.log.syslog.endpoint", "localhost:514");
        withDefaultValue(builder, "quarkus.log.syslog.enable", "false");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.java-script-auto-redirect", "true");
        withDefaultValue(builder, "registry.rest.artifact.download.maxSize", "1000000");
        withDefaultValue(builder, "quarkus.oidc.token.allow-jwt-introspection", "true");
        withDefaultValue(builder, "quarkus.oidc.jwks.resolve-early", "true");
        withDefaultValue(builder, "quarkus.oidc.credentials.jwt.source", "client");
        withDefaultValue(builder, "quarkus.oidc.*.logout.backchannel.token-cache-size", "10");
        withDefaultValue(builder, "registry.ccompat.legacy-id-mode.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "quarkus.http.header.*.path", "/*");
        // 52428800 is 50 × 1048576, so the main HTTP body limit is 50 MiB. The management limit of
        // 10240K is 10240 × 1024 = 10485760 bytes, or 10 MiB.
        withDefaultValue(builder, "quarkus.http.limits.max-body-size", "52428800");
        withDefaultValue(builder, "quarkus.oidc.*.token-state-manager.strategy", "keep_all_tokens");
        withDefaultValue(builder, "quarkus.thread-pool.keep-alive-time", "30");
        // app.tenants.context.cache.check-period reads this key. The storage metrics and limits
        // config caches use their own keys, both 30000.
        withDefaultValue(builder, "registry.tenants.context.cache.check-period", "60000");
        withDefaultValue(builder, "quarkus.oidc.*.use-blocking-dns-lookup", "false");
        withDefaultValue(builder, "quarkus.oidc.token.allow-opaque-token-introspection", "true");
        // Basic-auth client credentials are off unless CLIENT_CREDENTIALS_BASIC_AUTH_ENABLED is
        // set. app.authn.basic-auth-client-credentials.enabled reads this key, and its
        // dynamic.allow twin follows the allow-all switch.
        withDefaultValue(builder, "registry.auth.basic-auth-client-credentials.enabled", "${CLIENT_CREDENTIALS_BASIC_AUTH_ENABLED:false}");
        withDefaultValue(builder, "registry.tenant.manager.auth.client-id", "${TENANT_MANAGER_CLIENT_ID:registry-api}");
        // 20K is 20 × 1024 = 20480 bytes through MemorySizeConverter. The management interface
        // sets the same limit on its own key.
        withDefaultValue(builder, "quarkus.http.limits.max-header-size", "20K");
        // The three string pieces are joined at compile time into one comma-separated value. Each
        // piece except the last ends in a comma; dropping one would fuse two class names into a
        // single entry.
        withDefaultValue(builder, "quarkus.transaction-manager.xa-resource-orphan-filters", "com.arjuna.ats.internal.jta.recovery.arjunacore.JTATransactionLogXAResourceOrphanFilter,"
                        + "com.arjuna.ats.internal.jta.recovery.arjunacore.JTANodeNameXAResourceOrphanFilter,"
                        + "com.arjuna.ats.internal.jta.recovery.arjunacore.JTAActionStatusServiceXAResourceOrphanFilter");
        // With no variable set, this resolves to /,/ui/, a comma-separated pair whose second part
        // is REGISTRY_ROOT_REDIRECT or else registry.ui.root. Redirects are on unless
        // REGISTRY_ENABLE_REDIRECTS is false.
        withDefaultValue(builder, "registry.redirects.root", "/,${REGISTRY_ROOT_REDIRECT:${registry.ui.root}}");
        withDefaultValue(builder, "quarkus.http.proxy.enable-trusted-proxy-header", "false");
        withDefaultValue(builder, "quarkus.http.access-log.enabled", "${ENABLE_ACCESS_LOG:false}");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", "${LIVENESS_STATUS_RESET:60}");
        withDefaultValue(builder, "quarkus.http.auth.certificate-role-attribute", "CN");
        withDefaultValue(builder, "quarkus.http.same-site-cookie.*.enable-client-checker", "true");
        // TOKEN_ENDPOINT replaces the whole URL. Otherwise the URL is built from
        // registry.keycloak.url and registry.keycloak.realm. With the default realm, it ends in
        // "/realms/torridex-local/protocol/openid-connect/token". registry.auth.url.configured
        // uses the same two parts without the token path.
        withDefaultValue(builder, "registry.auth.token.endpoint",
                        "${TOKEN_ENDPOINT:${registry.keycloak.url}/realms/${registry.keycloak.realm}/protocol/openid-connect/token}");
        withDefaultValue(builder, "quarkus.management.limits.max-header-size", "20K");
        withDefaultValue(builder, "quarkus.oidc.token-state-manager.encryption-required", "true");
        withDefaultValue(builder, "app.tenant.manager.auth.url.configured", "${registry.tenant.manager.auth.url.configured}");
        withDefaultValue(builder, "quarkus.oidc.use-blocking-dns-lookup", "false");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.use-counting-framing", "false");
        withDefaultValue(builder, "%dev.registry.events.kafka.config.retries", "3");
        withDefaultValue(builder, "app.multitenancy.types.context-path.enabled", "${registry.multitenancy.types.context-path.enabled}");
        withDefaultValue(builder, "quarkus.log.syslog.facility", "user-level");
        withDefaultValue(builder, "quarkus.oidc.logout.backchannel.logout-token-key", "sub");
        // The fallback is a single comma-separated header list built from four string pieces. Each
        // piece but the last ends in a comma. Setting CORS_ALLOWED_HEADERS replaces the whole
        // list, so custom values must repeat every header still needed.
        withDefaultValue(builder, "quarkus.http.cors.headers", "${CORS_ALLOWED_HEADERS:x-registry-name,x-registry-name-encoded,x-registry-description,x-registry-description-encoded,"
                        + "x-registry-version,x-registry-artifactid,x-registry-artifacttype,x-registry-hash-algorithm,"
                        + "x-registry-content-hash,access-control-request-method,access-control-allow-credentials,"
                        + "access-control-allow-origin,access-control-allow-headers,authorization,content-type}");
        withDefaultValue(builder, "quarkus.oidc.*.authentication.cookie-force-secure", "false");
        withDefaultValue(builder, "quarkus.management.body.handle-file-uploads", "true");
        withDefaultValue(builder, "app.multitenancy.types.request-header.name", "${registry.multitenancy.types.request-header.name}");
        withDefaultValue(builder, "quarkus.http.body.handle-file-uploads", "true");
        withDefaultValue(builder, "%prod.quarkus.package.jar.type", "legacy-jar");
        withDefaultValue(builder, "%test.quarkus.datasource.jdbc.enable-metrics", "true");
        // The socket path applies only when quarkus.http.domain-socket-enabled is true, and it
        // defaults to false. The management interface has its own socket path and switch.
        withDefaultValue(builder, "quarkus.http.domain-socket", "/var/run/io.quarkus.app.socket");
        withDefaultValue(builder, "%dev.registry.events.kafka.config.enable.idempotence", "true");
        withDefaultValue(builder, "quarkus.http.static-resources.enable-range-support", "true");
        // app.multitenancy.types.request-header.name reads this key. Request-header tenancy is on
        // by default, as is context-path tenancy with base path t.
        withDefaultValue(builder, "registry.multitenancy.types.request-header.name", "X-Tenant-Id");
        withDefaultValue(builder, "registry.auth.admin-override.claim", "${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM:org-admin}");
        withDefaultValue(builder, "quarkus.http.static-resources.max-cache-size", "10000");
        withDefaultValue(builder, "quarkus.oidc.authentication.session-age-extension", "5M");
        withDefaultValue(builder, "quarkus.oidc.authentication.remove-redirect-parameters", "true");
        withDefaultValue(builder, "quarkus.management.header.*.path", "/*");
        withDefaultValue(builder, "%dev.registry.logconfigjob.every", "5s");
        withDefaultValue(builder, "%prod.quarkus.http.port", "${HTTP_PORT:8080}");
        withDefaultValue(builder, "quarkus.http.static-resources.include-hidden", "true");
        withDefaultValue(builder, "%prod.quarkus.datasource.jdbc.max-size", "100");
        withDefaultValue(builder, "quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.async", "false");
        withDefaultValue(builder, "quarkus.http.auth.form.landing-page", "/index.html");
        withDefaultValue(builder, "registry.version", "2.6.9.Final");
        withDefaultValue(builder, "quarkus.oidc.authentication.verify-access-token", "true");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.endpoint", "localhost:514");
        withDefaultValue(builder, "quarkus.management.limits.max-body-size", "10240K");
        withDefaultValue(builder, "registry-legacy.auth.role-based-authorization", "${ROLE_BASED_AUTHZ_ENABLED:false}");
        withDefaultValue(builder, "quarkus.http.tcp-quick-ack", "false");
        // Tries REGISTRY_AUTH_ENABLED first, then registry-legacy.auth.enabled, which reads
        // AUTH_ENABLED and falls back to false. app.authn.enabled and quarkus.oidc.tenant-enabled
        // both read this key, and registry.tenant.manager.auth.enabled falls back to it. One
        // variable therefore switches all of them together.
        withDefaultValue(builder, "registry.auth.enabled", "${REGISTRY_AUTH_ENABLED:${registry-legacy.auth.enabled}}");
        withDefaultValue(builder, "quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with", "RESTEASY002225");
        withDefaultValue(builder, "quarkus.log.handler.console.*.async.queue-length", "512");
        withDefaultValue(builder, "quarkus.log.syslog.truncate", "true");
        withDefaultValue(builder, "app.authn.enabled", "${registry.auth.enabled}");
        withDefaultValue(builder, "%prod.quarkus.micrometer.export.prometheus.enabled", "true");
        withDefaultValue(builder, "registry.auth.admin-override.claim-value", "${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM_VALUE:true}");
        withDefaultValue(builder, "app.authn.client-secret", "${registry.auth.client-secret}");
        // Names the header used when registry.auth.role-source resolves to a header source. With
        // no variables set, the role source falls back to token.
        withDefaultValue(builder, "registry.auth.role-source.header.name", "X-Registry-Role");
        withDefaultValue(builder, "quarkus.oidc.authentication.cookie-path", "/");
        withDefaultValue(builder, "%dev.registry.events.ksink", "${K_SINK:}");
        // Under test the datasource URL is fixed and reads no variable. Dev and prod read
        // REGISTRY_DATASOURCE_URL first, with the same in-memory URL as fallback.
        withDefaultValue(builder, "%test.quarkus.datasource.jdbc.url", "jdbc:h2:mem:registry_db");
        withDefaultValue(builder, "%prod.quarkus.datasource.username", "${REGISTRY_DATASOURCE_USERNAME:sa}");
        withDefaultValue(builder, "registry.auth.admin-override.enabled", "${REGISTRY_AUTH_ADMIN_OVERRIDE_ENABLED:false}");
        withDefaultValue(builder, "%test.quarkus.log.console.enable", "true");
        withDefaultValue(builder, "quarkus.oidc.logout.backchannel.token-cache-size", "10");
        withDefaultValue(builder, "%prod.quarkus.datasource.jdbc.initial-size", "20");
        withDefaultValue(builder, "registry.auth.url.configured", "${registry.keycloak.url}/realms/${registry.keycloak.realm}");
        withDefaultValue(builder, "quarkus.log.handler.file.*.enable", "false");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.async.queue-length", "512");
        withDefaultValue(builder, "quarkus.management.body.uploads-directory", "${java.io.tmpdir}/uploads");
        withDefaultValue(builder, "quarkus.log.syslog.async.queue-length", "512");
        withDefaultValue(builder, "quarkus.log.handler.console.*.async", "false");
        withDefaultValue(builder, "quarkus.oidc.token.forced-jwk-refresh-interval", "10M");
        // Every category uses its parent's handlers by default, and together with the inherit
        // level this lets a category set only its level and still log through the root handlers.
        withDefaultValue(builder, "quarkus.log.category.*.use-parent-handlers", "true");
        withDefaultValue(builder, "registry.auth.owner-only-authorization.limit-group-access", "${REGISTRY_AUTH_OBAC_LIMIT_GROUP_ACCESS:false}");
        withDefaultValue(builder, "registry.tenant.manager.auth.realm", "${TENANT_MANAGER_REALM:registry}");
        withDefaultValue(builder, "%prod.registry.enable.multitenancy", "false");
        withDefaultValue(builder, "%test.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "10000");
        withDefaultValue(builder, "quarkus.oidc.*.connection-retry-count", "3");
        withDefaultValue(builder, "app.authn.basic-auth.scope", "${registry.auth.basic-auth.scope}");
        withDefaultValue(builder, "%test.quarkus.micrometer.binder.http-server.enabled", "false");
        withDefaultValue(builder, "quarkus.http.proxy.forwarded-host-header", "X-Forwarded-Host");
        // Resolves in two steps: quarkus.oidc.client-id, then KEYCLOAK_API_CLIENT_ID with
        // registry-api as fallback. The tenant manager client-id falls back to the same name but
        // reads its own TENANT_MANAGER_CLIENT_ID.
        withDefaultValue(builder, "app.authn.client-id", "${quarkus.oidc.client-id}");
        withDefaultValue(builder, "app.multitenancy.authorization.enabled", "${registry.multitenancy.authorization.enabled}");
        withDefaultValue(builder, "quarkus.oidc.*.proxy.port", "80");
        withDefaultValue(builder, "quarkus.http.handle-100-continue-automatically", "false");
        withDefaultValue(builder, "registry.name", "Torridex Registry (In Memory)");
        withDefaultValue(builder, "quarkus.management.proxy.forwarded-prefix-header", "X-Forwarded-Prefix");
        withDefaultValue(builder, "quarkus.log.handler.console.*.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        withDefaultValue(builder, "registry.enable-redirects", "${REGISTRY_ENABLE_REDIRECTS:true}");
        withDefaultValue(builder, "registry.auth.admin-override.role", "${REGISTRY_AUTH_ADMIN_OVERRIDE_ROLE:sr-admin}");
        withDefaultValue(builder, "quarkus.management.limits.max-initial-line-length", "4096");
        withDefaultValue(builder, "quarkus.oidc.allow-user-info-cache", "true");
        withDefaultValue(builder, "registry.ui.features.readOnly", "${REGISTRY_UI_FEATURES_READONLY:false}");
        withDefaultValue(builder, "quarkus.management.host-enabled", "true");
        withDefaultValue(builder, "quarkus.thread-pool.shutdown-timeout", "1M");
        withDefaultValue(builder, "quarkus.http.auth.form.redirect-after-login", "true");
        // Categories without a level of their own take their parent's level. Only the categories
        // named explicitly in this method differ from the root INFO.
        withDefaultValue(builder, "quarkus.log.category.*.level", "inherit");
        withDefaultValue(builder, "quarkus.transaction-manager.object-store.table-prefix", "quarkus_");
        withDefaultValue(builder, "quarkus.http.access-log.log-suffix", ".log");
        withDefaultValue(builder, "%test.quarkus.datasource.metrics.enabled", "true");
        withDefaultValue(builder, "quarkus.http.auth.form.username-parameter", "j_username");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        withDefaultValue(builder, "app.authn.token.endpoint", "${registry.auth.token.endpoint}");
        withDefaultValue(builder, "%prod.quarkus.log.console.enable", "true");
        // REGISTRY_AUTH_URL_CONFIGURED feeds both this key and quarkus.oidc.auth-server-url, but
        // their fallbacks differ. Here it is a fixed local URL; there it is the URL built from
        // registry.keycloak.url and registry.keycloak.realm. Only when the variable is set do the
        // two agree.
        withDefaultValue(builder, "registry.ui.config.auth.oidc.url", "${REGISTRY_AUTH_URL_CONFIGURED:http://localhost:8090}");
        withDefaultValue(builder, "%test.registry.rest.artifact.deletion.enabled", "true");
        withDefaultValue(builder, "quarkus.log.file.rotation.max-file-size", "10M");
        withDefaultValue(builder, "quarkus.oidc.*.token.forced-jwk-refresh-interval", "10M");
        withDefaultValue(builder, "quarkus.oidc.tenant-enabled", "${registry.auth.enabled}");
        withDefaultValue(builder, "quarkus.oidc.allow-token-introspection-cache", "true");
        // With no variable set, this yields registry.keycloak.url, then /realms/, then the realm
        // from KEYCLOAK_REALM or its fallback, the same value as registry.auth.url.configured. The
        // default tenant is enabled only when registry.auth.enabled resolves to true.
        withDefaultValue(builder, "quarkus.oidc.auth-server-url", "${REGISTRY_AUTH_URL_CONFIGURED:${registry.keycloak.url}/realms/${registry.keycloak.realm}}");
        withDefaultValue(builder, "%prod.quarkus.datasource.jdbc.url", "${REGISTRY_DATASOURCE_URL:jdbc:h2:mem:registry_db}");
        withDefaultValue(builder, "app.multitenancy.types.context-path.base-path", "${registry.multitenancy.types.context-path.base-path}");
        withDefaultValue(builder, "quarkus.http.ssl-port", "8443");
        withDefaultValue(builder, "registry.storage.metrics.cache.check-period", "30000");
        withDefaultValue(builder, "quarkus.oidc.*.introspection-credentials.include-client-id", "true");
        withDefaultValue(builder, "%dev.quarkus.micrometer.export.prometheus.enabled", "true");
        withDefaultValue(builder, "quarkus.oidc.logout.post-logout-uri-param", "post_logout_redirect_uri");
        withDefaultValue(builder, "quarkus.oidc.*.token.subject-required", "false");
        withDefaultValue(builder, "quarkus.oidc.*.token-state-manager.split-tokens", "false");
        withDefaultValue(builder, "quarkus.smallrye-health.ui.enable", "true");
        withDefaultValue(builder, "%test.quarkus.datasource.jdbc.min-size", "10");
        withDefaultValue(builder, "quarkus.log.handler.syslog.*.block-on-reconnect", "false");
        withDefaultValue(builder, "registry.auth.owner-only-authorization.limit-group-access.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "%dev.quarkus.log.console.enable", "true");
        withDefaultValue(builder, "quarkus.log.file.rotation.rotate-on-boot", "true");
        withDefaultValue(builder, "%dev.registry.events.kafka.config.acks", "all");
        // Resolves REGISTRY_AUTH_OBAC_ENABLED first, then the legacy key, which reads
        // OWNER_ONLY_AUTHZ_ENABLED and falls back to false. limit-group-access reads its own
        // variable and has its own dynamic.allow twin.
        withDefaultValue(builder, "registry.auth.owner-only-authorization", "${REGISTRY_AUTH_OBAC_ENABLED:${registry-legacy.auth.owner-only-authorization}}");
        withDefaultValue(builder, "quarkus.log.file.path", "quarkus.log");
        withDefaultValue(builder, "quarkus.log.console.color", "false");
        withDefaultValue(builder, "quarkus.log.handler.console.*.enable", "true");
        withDefaultValue(builder, "registry.ui.features.readOnly.dynamic.allow", "${registry.config.dynamic.allow-all}");
        withDefaultValue(builder, "quarkus.http.proxy.proxy-address-forwarding", "${REGISTRY_PROXY_ADDRESS_FORWARDING:false}");
        withDefaultValue(builder, "quarkus.log.handler.file.*.async.queue-length", "512");
        // 30S becomes thirty seconds, since DurationConverter accepts the unit letter in uppercase
        // as well.
        withDefaultValue(builder, "quarkus.http.static-resources.cache-entry-timeout", "30S");
        withDefaultValue(builder, "quarkus.oidc.*.logout.post-logout-uri-param", "post_logout_redirect_uri");
        withDefaultValue(builder, "%prod.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", "${LIVENESS_ERROR_THRESHOLD:5}");
        withDefaultValue(builder, "%dev.quarkus.datasource.jdbc.min-size", "20");
        withDefaultValue(builder, "%test.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
        withDefaultValue(builder, "registry.ui.config.auth.keycloak.clientId", "${KEYCLOAK_UI_CLIENT_ID:torridex-registry}");
        withDefaultValue(builder, "quarkus.http.auth.form.new-cookie-interval", "PT1M");
        withDefaultValue(builder, "quarkus.oidc.logout.backchannel.token-cache-time-to-live", "10M");
        withDefaultValue(builder, "%dev.quarkus.datasource.username", "${REGISTRY_DATASOURCE_USERNAME:sa}");
        withDefaultValue(builder, "quarkus.http.static-resources.caching-enabled", "true");
        withDefaultValue(builder, "quarkus.transaction-manager.shorten-node-name-if-necessary", "false");
        withDefaultValue(builder, "quarkus.oidc.*.logout.backchannel.logout-token-key", "sub");
        withDefaultValue(builder, "quarkus.management.domain-socket", "/var/run/io.quarkus.management.socket");
        // The unprofiled main HTTP port. Under dev and prod, the profiled HTTP_PORT keys take
        // precedence, and SSL uses 8443 (8444 in tests).
        withDefaultValue(builder, "quarkus.http.port", "8080");
        withDefaultValue(builder, "%prod.registry.metrics.ResponseErrorLivenessCheck.errorThreshold", "${LIVENESS_ERROR_THRESHOLD:5}");
        withDefaultValue(builder, "app.multitenancy.types.subdomain.header-name", "${registry.multitenancy.types.subdomain.header-name}");
        // The converters are registered on the builder after the defaults, but the defaults are
        // converted only when read. Each stored string is then turned into its target type by the
        // matching converter, for example MemorySizeConverter for sizes such as 20K and
        // LevelConverter for log level names.
        this.withConverter(builder, new LocaleConverter());
        this.withConverter(builder, new LevelConverter());
        this.withConverter(builder, new CharsetConverter());
        this.withConverter(builder, new RegexConverter());
        this.withConverter(builder, new TrustedProxyCheckPartConverter());
        this.withConverter(builder, new CidrAddressConverter());
        this.withConverter(builder, new MemorySizeConverter());
        this.withConverter(builder, new InetSocketAddressConverter());
        this.withConverter(builder, new ThresholdConverter());
        this.withConverter(builder, new InetAddressConverter());
        this.withConverter(builder, new ZoneIdConverter());
        // A bare number is read as seconds, a value starting with P is parsed as ISO-8601
        // unchanged, and a number with a unit letter gets PT in front. So 30 means 30 seconds,
        // PT30M stays as it is, and 30M becomes PT30M.
        this.withConverter(builder, new DurationConverter());
        this.withConverter(builder, new PathConverter());
        // Registered as an interceptor rather than as a source, so it acts on lookups made through
        // the built configuration instead of holding key values of its own.
        this.withInterceptor(builder, new RestClientFallbackConfigSourceInterceptor());
        // Six sources join the builder. Each source's ordinal, not the order of these calls,
        // decides which one wins when several hold the same key. The defaults registered above
        // apply only to keys that no source supplies.
        this.withSource(builder, new FilterConfigSource());
        this.withSource(builder, new ServletConfigSource());
        this.withSource(builder, new DynamicConfigSource());
        this.withSource(builder, new ServletContextConfigSource());
        this.withSource(builder, new RegistryConfigSource());
        // A factory rather than a ready source. The builder runs it while building, so the sources
        // it produces exist only after build time.
        this.withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Each mapping names an interface by its class name as a string, together with the prefix
        // its members are read under. The compiler does not check the string, so a renamed or
        // misspelled class is not caught when compiling.
        this.withMapping(builder, "io.quarkus.security.runtime.SecurityBuildTimeConfig", "quarkus.security");
        this.withMapping(builder, "io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        this.withMapping(builder, "io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        this.withMapping(builder, "io.quarkus.smallrye.jwt.runtime.auth.SmallRyeJwtConfig", "quarkus.smallrye-jwt");
        this.withMapping(builder, "io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        this.withMapping(builder, "io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        this.withMapping(builder, "io.quarkus.runtime.BuilderConfig", "quarkus.builder");
        this.withMapping(builder, "io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", "quarkus.resteasy");
        // This is the second mapping under the bare quarkus prefix, and quarkus.security also has
        // two. Each mapping reads only the members it declares from the shared key tree, so one
        // key can feed more than one mapping.
        this.withMapping(builder, "io.quarkus.runtime.ConfigConfig", "quarkus");
        this.withMapping(builder, "io.quarkus.security.runtime.SecurityConfig", "quarkus.security");
        // Four mappings share quarkus.datasource: two runtime and two build-time. The pool sizes,
        // URL and metrics defaults above are read from this tree under the active profile.
        this.withMapping(builder, "io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
        this.withMapping(builder, "io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        this.withMapping(builder, "io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        this.withMapping(builder, "io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        // The REST client mapping reads under quarkus.rest-client; the fallback interceptor
        // registered above is the other rest-client entry in this method.
        this.withMapping(builder, "io.quarkus.restclient.config.RestClientsConfig", "quarkus.rest-client");
    }
}
