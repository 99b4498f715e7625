/*
 * Serves the v2 admin endpoints over RegistryStorage: global rules, principal role mappings,
 * dynamic configuration properties, logger levels and a zip export. Rules, property values and log
 * levels are validated before storage is touched, so a rejected request stores nothing. Stored
 * property values and log levels act as overrides: reads fall back to the application
 * configuration or the logger's current level when none is stored. The export is either sent
 * directly or kept as a download for DownloadsResourceImpl to serve.
 */
package io.torridex.registry.rest.v2;

import io.torridex.common.apps.config.DynamicConfigPropertyList;
import io.torridex.common.apps.config.DynamicConfigPropertyList.DynamicConfigPropertyDef;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.services.ExportService;
import io.torridex.registry.services.LogConfigurationService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.DownloadContextDto;
import io.torridex.registry.storage.dto.RoleMappingDto;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.NotFoundException;
import io.torridex.registry.types.RuleType;

import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Administration: global rules, role mappings, dynamic config properties, logger levels and the
 * export of all artifacts.
 */
@ApplicationScoped
@Path("/apis/registry/v2/admin")
@Produces(MediaType.APPLICATION_JSON)
public class AdminResourceImpl {

    public record Rule(RuleType type, String config) {
    }

    public record UpdateRole(String role) {
    }

    /**
     * The reported view of a dynamic property: its effective value, the Java type name from its
     * definition, and its description.
     */
    public record ConfigurationProperty(String name, String value, String type, String description) {
    }

    public record UpdateConfigurationProperty(String value) {
    }

    public record NamedLogConfiguration(String name, String level) {
    }

    /**
     * Points at a stored export by its id and by the relative path under which
     * DownloadsResourceImpl serves it.
     */
    public record DownloadRef(String downloadId, String href) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    DynamicConfigPropertyList dynamicConfigProperties;

    @Inject
    ExportService export;

    @GET
    @Path("rules")
    public List<RuleType> listGlobalRules() {
        // Lists only the types of the configured rules, without their configs, sorted by
        // RuleType's natural order.
        return storage.getGlobalRules().keySet().stream().sorted().toList();
    }

    @POST
    @Path("rules")
    public void createGlobalRule(Rule rule) {
        // A missing body or type is rejected before RulesService sees it, and the config is
        // validated before storage, so an invalid rule is never stored.
        if (rule == null || rule.type() == null) {
            throw new InvalidInputException("A rule needs a type.");
        }
        RulesService.validateConfig(rule.type(), rule.config());
        storage.createGlobalRule(rule.type(), rule.config());
    }

    @GET
    @Path("rules/{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") String rule) {
        RuleType type = RuleType.of(rule);
        String config = storage.getGlobalRules().get(type);
        // A null config means the type has no entry in the map, or an entry whose config is null;
        // both answer not found.
        if (config == null) {
            throw new NotFoundException("No rule named '" + rule + "' was found.");
        }
        return new Rule(type, config);
    }

    @PUT
    @Path("rules/{rule}")
    public Rule updateGlobalRuleConfig(@PathParam("rule") String rule, Rule update) {
        RuleType type = RuleType.of(rule);
        // A missing body becomes a null config, which RulesService.validateConfig judges like any
        // other value.
        String config = update == null ? null : update.config();
        RulesService.validateConfig(type, config);
        storage.updateGlobalRule(type, config);
        return new Rule(type, config);
    }

    @DELETE
    @Path("rules/{rule}")
    public void deleteGlobalRule(@PathParam("rule") String rule) {
        storage.deleteGlobalRule(RuleType.of(rule));
    }

    @GET
    @Path("roleMappings")
    public List<RoleMappingDto> getRoleMappings() {
        return storage.getRoleMappings();
    }

    @POST
    @Path("roleMappings")
    public void createRoleMapping(RoleMappingDto mapping) {
        // Both principalId and role are required; everything else about the mapping is passed to
        // storage as sent.
        if (mapping == null || mapping.getPrincipalId() == null || mapping.getRole() == null) {
            throw new InvalidInputException("A role mapping needs a principalId and a role.");
        }
        storage.createRoleMapping(mapping);
    }

    @GET
    @Path("roleMappings/{principalId}")
    public RoleMappingDto getRoleMapping(@PathParam("principalId") String principalId) {
        return storage.getRoleMapping(principalId);
    }

    @PUT
    @Path("roleMappings/{principalId}")
    public void updateRoleMapping(@PathParam("principalId") String principalId, UpdateRole update) {
        if (update == null || update.role() == null) {
            throw new InvalidInputException("A role is required.");
        }
        storage.updateRoleMapping(principalId, update.role());
    }

    @DELETE
    @Path("roleMappings/{principalId}")
    public void deleteRoleMapping(@PathParam("principalId") String principalId) {
        storage.deleteRoleMapping(principalId);
    }

    @GET
    @Path("config/properties")
    public List<ConfigurationProperty> listConfigProperties() {
        return dynamicConfigProperties.getDynamicConfigProperties().stream().map(this::property).toList();
    }

    @GET
    @Path("config/properties/{name}")
    public ConfigurationProperty getConfigProperty(@PathParam("name") String name) {
        return property(definition(name));
    }

    @PUT
    @Path("config/properties/{name}")
    public void updateConfigProperty(@PathParam("name") String name, UpdateConfigurationProperty update) {
        DynamicConfigPropertyDef def = definition(name);
        String value = update == null ? null : update.value();
        try {
            // The conversion only checks the value: its result is discarded and the raw string is
            // stored. For a Long property, "abc" fails to convert and is rejected, while "30" is
            // stored as "30". A null result makes toString throw, so it is rejected too.
            ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).convert(value, def.type()).toString();
        } catch (RuntimeException e) {
            throw new InvalidInputException("Invalid value '" + value + "' for property " + name + ".");
        }
        storage.setConfigProperty(name, value);
    }

    @DELETE
    @Path("config/properties/{name}")
    public void resetConfigProperty(@PathParam("name") String name) {
        // Looking up the definition first means an unknown name answers not found instead of
        // silently deleting nothing.
        storage.deleteConfigProperty(definition(name).name());
    }

    /**
     * Only properties listed by DynamicConfigPropertyList can be read, set or reset through this
     * resource.
     */
    private DynamicConfigPropertyDef definition(String name) {
        return dynamicConfigProperties.getProperty(name)
                .orElseThrow(() -> new NotFoundException("No dynamic configuration property named '" + name + "' was found."));
    }

    private ConfigurationProperty property(DynamicConfigPropertyDef def) {
        // The effective value comes from the stored override first, then the application
        // configuration, then the definition's default. With nothing stored and no configured
        // value, the default is reported.
        String value = storage.getConfigProperties().get(def.name());
        if (value == null) {
            value = ConfigProvider.getConfig().getOptionalValue(def.name(), String.class).orElse(def.defaultValue());
        }
        return new ConfigurationProperty(def.name(), value, def.type().getName(), def.description());
    }

    @GET
    @Path("loggers")
    public List<NamedLogConfiguration> listLogConfigurations() {
        // Only loggers with a stored level are listed, sorted by logger name.
        return storage.getLogLevels().entrySet().stream().sorted(Map.Entry.comparingByKey())
                .map(e -> new NamedLogConfiguration(e.getKey(), e.getValue())).toList();
    }

    @GET
    @Path("loggers/{logger}")
    public NamedLogConfiguration getLogConfiguration(@PathParam("logger") String logger) {
        String level = storage.getLogLevels().get(logger);
        // A logger without a stored level reports its current level from LogConfigurationService
        // instead.
        return new NamedLogConfiguration(logger, level != null ? level : LogConfigurationService.currentLevel(logger));
    }

    @PUT
    @Path("loggers/{logger}")
    public NamedLogConfiguration setLogConfiguration(@PathParam("logger") String logger, NamedLogConfiguration configuration) {
        String level = configuration == null ? null : configuration.level();
        // A missing body gives a null level, which validateLevel judges before anything is stored.
        LogConfigurationService.validateLevel(level);
        storage.setLogLevel(logger, level);
        return new NamedLogConfiguration(logger, level);
    }

    @DELETE
    @Path("loggers/{logger}")
    public void removeLogConfiguration(@PathParam("logger") String logger) {
        storage.deleteLogLevel(logger);
    }

    @GET
    @Path("export")
    @Produces({ "application/zip", MediaType.APPLICATION_JSON })
    public Response exportData(@QueryParam("forBrowser") boolean forBrowser) {
        // The zip is built in full before the forBrowser choice, so both answers carry the same
        // bytes.
        byte[] zip = export.exportZip();
        if (!forBrowser) {
            return Response.ok(zip, "application/zip").build();
        }
        // The download lifetime is the effective value of registry.download.href.ttl in seconds,
        // and it must parse as a long. If that name is not a dynamic property, definition throws
        // not found.
        long ttlSeconds = Long.parseLong(property(definition("registry.download.href.ttl")).value());
        // The expiry is an epoch-millisecond time: with a ttl of 30, expiresOn is now plus 30000
        // ms.
        String id = storage.createDownload(DownloadContextDto.builder().contentType("application/zip").content(zip)
                .expiresOn(System.currentTimeMillis() + ttlSeconds * 1000).build());
        return Response.ok(new DownloadRef(id, "/apis/registry/v2/downloads/" + id), MediaType.APPLICATION_JSON).build();
    }
}
