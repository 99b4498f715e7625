/*
 * Reads and writes COMPATIBILITY levels. The bare path works on the registry-wide global rule, and
 * the {subject} path works on that artifact's rule in the default group. Every write passes its
 * level through level(), which validates it with RulesService before storage is touched, and the
 * PUT handlers return the request body unchanged. Deletion reads the current level first, so it
 * can return that level and so a subject without one yields not found.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.NotFoundException;
import io.torridex.registry.types.RuleType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/**
 * Compatibility levels: the registry's COMPATIBILITY rule, or a subject's own.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/config")
@Produces(MediaType.APPLICATION_JSON)
public class ConfigResourceImpl {

    public record CompatibilityLevel(String compatibilityLevel) {
    }

    public record CompatibilityLevelParam(String compatibility) {
    }

    @Inject
    RegistryStorage storage;

    @GET
    public CompatibilityLevel getGlobalConfig() {
        // Reports NONE when no global rule exists, rather than failing.
        return new CompatibilityLevel(storage.getGlobalRules().getOrDefault(RuleType.COMPATIBILITY, "NONE"));
    }

    @PUT
    public CompatibilityLevelParam updateGlobalConfig(CompatibilityLevelParam update) {
        String level = level(update);
        // The first global write needs create and later ones need update, so this presence check
        // chooses between them.
        if (storage.getGlobalRules().containsKey(RuleType.COMPATIBILITY)) {
            storage.updateGlobalRule(RuleType.COMPATIBILITY, level);
        } else {
            storage.createGlobalRule(RuleType.COMPATIBILITY, level);
        }
        return update;
    }

    @GET
    @Path("{subject}")
    public CompatibilityLevel getSubjectConfig(@PathParam("subject") String subject) {
        // Unlike the global read, a missing subject rule is an error here rather than NONE.
        String level = storage.getArtifactRules(CCompatSupport.GROUP, subject).get(RuleType.COMPATIBILITY);
        if (level == null) {
            throw new NotFoundException("Subject '" + subject + "' has no compatibility level of its own.");
        }
        return new CompatibilityLevel(level);
    }

    @PUT
    @Path("{subject}")
    public CompatibilityLevelParam updateSubjectConfig(@PathParam("subject") String subject, CompatibilityLevelParam update) {
        storage.setArtifactRule(CCompatSupport.GROUP, subject, RuleType.COMPATIBILITY, level(update));
        return update;
    }

    @DELETE
    @Path("{subject}")
    public CompatibilityLevel deleteSubjectConfig(@PathParam("subject") String subject) {
        // Called first so that a subject with no level throws NotFoundException before anything is
        // written, and so the old value can be returned.
        CompatibilityLevel deleted = getSubjectConfig(subject);
        storage.setArtifactRule(CCompatSupport.GROUP, subject, RuleType.COMPATIBILITY, null);
        return deleted;
    }

    private static String level(CompatibilityLevelParam update) {
        // A null body yields a null level, which still goes through validateConfig; any exception
        // it throws stops the write before storage is reached.
        String level = update == null ? null : update.compatibility();
        RulesService.validateConfig(RuleType.COMPATIBILITY, level);
        return level;
    }
}
