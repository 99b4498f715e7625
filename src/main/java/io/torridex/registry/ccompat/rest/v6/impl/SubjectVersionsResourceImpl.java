/*
 * Handles the versions of one subject in the ccompat v6 API, where a subject is an artifact in the
 * group CCompatSupport.GROUP. Registering builds a content-and-references wrapper from the
 * request, then creates the artifact if the subject is new, returns an existing version's id if
 * identical content is already there, or adds a new version. Reads and deletes go straight to
 * RegistryStorage. Ids in replies are worked out by CCompatSupport.schemaId from the version
 * metadata.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.Schema;
import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaContent;
import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaId;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * The versions of a subject: registering a schema, reading and deleting a version.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/subjects/{subject}/versions")
@Produces(MediaType.APPLICATION_JSON)
public class SubjectVersionsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactService artifacts;

    @Inject
    CCompatSupport support;

    @GET
    public List<Integer> listVersions(@PathParam("subject") String subject) {
        // Versions come back in the order storage lists them, and each version string must parse
        // as an int or the stream throws NumberFormatException.
        return storage.getArtifactVersions(CCompatSupport.GROUP, subject).stream().map(v -> Integer.valueOf(v.getVersion()))
                .toList();
    }

    /** Registers a schema under the subject, or answers the id it already has there. */
    @POST
    public SchemaId register(@PathParam("subject") String subject, SchemaContent request) {
        // The writability check runs before the body is even looked at, so nothing below runs
        // unless it passes.
        support.checkWritable();
        if (request == null || request.schema() == null) {
            throw new InvalidInputException("A schema is required.");
        }
        // A missing references list means no references. Each reference is placed in the same
        // group, with the subject as artifact id and the numeric version turned into a string,
        // e.g. subject "common", version 3 becomes ("common", "3").
        List<ArtifactReferenceDto> references = request.references() == null ? List.of() : request.references().stream()
                .map(r -> new ArtifactReferenceDto(CCompatSupport.GROUP, r.subject(), String.valueOf(r.version()), r.name()))
                .toList();
        ContentWrapperDto content = new ContentWrapperDto(ContentHandle.create(request.schema()), references);
        // A subject not yet in the group becomes a new artifact, typed by ArtifactType.of on the
        // request's schemaType; later versions reuse the artifact and take no type from the
        // request.
        if (!storage.getArtifactIds(CCompatSupport.GROUP).contains(subject)) {
            return new SchemaId(support.schemaId(
                    artifacts.createArtifact(CCompatSupport.GROUP, subject, ArtifactType.of(request.schemaType()), content)));
        }
        // The first version whose stored wrapper equals the new one wins, so registering the same
        // schema twice answers the same id instead of adding a version. The comparison goes
        // through ContentWrapperDto.equals, which covers the references as well as the content.
        for (ArtifactVersionMetaDataDto version : storage.getArtifactVersions(CCompatSupport.GROUP, subject)) {
            if (storage.getContentById(version.getContentId()).equals(content)) {
                return new SchemaId(support.schemaId(version));
            }
        }
        // Only reached when no existing version matched.
        return new SchemaId(support.schemaId(artifacts.createArtifactVersion(CCompatSupport.GROUP, subject, content)));
    }

    @GET
    @Path("{version}")
    public Schema getVersion(@PathParam("subject") String subject, @PathParam("version") String version) {
        return support.schema(storage.getArtifactVersionMetaData(CCompatSupport.GROUP, subject, version));
    }

    @DELETE
    @Path("{version}")
    public int deleteVersion(@PathParam("subject") String subject, @PathParam("version") String version) {
        support.checkWritable();
        // The path version is resolved through the metadata call first, so the delete and the
        // returned number use the version string storage holds rather than the raw path segment.
        String deleted = storage.getArtifactVersionMetaData(CCompatSupport.GROUP, subject, version).getVersion();
        storage.deleteArtifactVersion(CCompatSupport.GROUP, subject, deleted);
        return Integer.parseInt(deleted);
    }
}
