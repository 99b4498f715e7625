/*
 * Handles a POST of a schema for a subject and version. It loads that version's metadata from the
 * default group and reads the subject's COMPATIBILITY rule, falling back to NONE. It then asks
 * RulesService to check the new schema against that one stored version's content. A rule violation
 * becomes is_compatible false rather than an error, while other exceptions, such as those thrown
 * by storage lookups, propagate.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaContent;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.RuleViolationException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * Tests a schema against a version of a subject at the subject's compatibility level.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/compatibility")
@Produces(MediaType.APPLICATION_JSON)
public class CompatibilityResourceImpl {

    /**
     * The component is named is_compatible so that the serialized field carries exactly that name.
     */
    public record CompatibilityCheckResponse(boolean is_compatible) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    @POST
    @Path("subjects/{subject}/versions/{version}")
    public CompatibilityCheckResponse testCompatibility(@PathParam("subject") String subject,
            @PathParam("version") String version, SchemaContent request) {
        // A missing body or missing schema text is rejected before any storage lookup.
        if (request == null || request.schema() == null) {
            throw new InvalidInputException("A schema is required.");
        }
        ArtifactVersionMetaDataDto against = storage.getArtifactVersionMetaData(CCompatSupport.GROUP, subject, version);
        // NONE is used when the map returned for the subject has no COMPATIBILITY entry.
        String level = rules.rules(CCompatSupport.GROUP, subject).getOrDefault(RuleType.COMPATIBILITY, "NONE");
        try {
            // The existing content is passed as a one-element list, so the new schema is compared
            // only with the addressed version.
            rules.checkCompatibility(level, against.getType(), ContentHandle.create(request.schema()),
                    List.of(storage.getContentById(against.getContentId()).getContent()));
            return new CompatibilityCheckResponse(true);
        } catch (RuleViolationException e) {
            return new CompatibilityCheckResponse(false);
        }
    }
}
