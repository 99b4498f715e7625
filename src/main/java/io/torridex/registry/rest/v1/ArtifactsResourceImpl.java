/*
 * Serves the v1 artifact endpoints by passing each call to RegistryStorage or ArtifactService,
 * with the group taken from the X-Registry-GroupId header. CompatibilityV1ApiRequestFilter sets
 * that header to the default group on every /apis/registry/v1/ path before matching, replacing any
 * value the client sent, so all these methods act on that one group. Request bodies are read as
 * content with no content type, whereas the v2 endpoints pass the Content-Type header.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.rest.CompatibilityV1ApiRequestFilter;
import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.ArtifactType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.UUID;

/**
 * The v1 artifacts, all in the default group.
 */
@ApplicationScoped
@Path("/apis/registry/v1/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class ArtifactsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactService artifacts;

    @GET
    public List<String> listArtifacts(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId) {
        return storage.getArtifactIds(groupId);
    }

    @POST
    public ArtifactVersionMetaDataDto createArtifact(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @HeaderParam("X-Registry-ArtifactId") String artifactId, @HeaderParam("X-Registry-ArtifactType") String type,
            String body) {
        // A missing or blank X-Registry-ArtifactId, such as "  ", gets a random UUID as the
        // artifact id.
        String id = artifactId == null || artifactId.isBlank() ? UUID.randomUUID().toString() : artifactId;
        return artifacts.createArtifact(groupId, id, ArtifactType.of(type), ArtifactService.readContent(null, body));
    }

    @GET
    @Path("{artifactId}")
    public Response getLatestArtifact(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @PathParam("artifactId") String artifactId) {
        // Asks for the version RegistryStorage.LATEST, so this answers with the latest version's
        // content.
        return artifacts.versionContent(groupId, artifactId, RegistryStorage.LATEST);
    }

    @GET
    @Path("{artifactId}/versions")
    public List<Long> listArtifactVersions(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @PathParam("artifactId") String artifactId) {
        // Long.valueOf needs each version string to be a decimal number. A version such as 1.0
        // throws NumberFormatException, which RegistryExceptionMapper answers with 500.
        return storage.getArtifactVersions(groupId, artifactId).stream().map(v -> Long.valueOf(v.getVersion())).toList();
    }

    @POST
    @Path("{artifactId}/versions")
    public ArtifactVersionMetaDataDto createArtifactVersion(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @PathParam("artifactId") String artifactId, String body) {
        // As in createArtifact, the content is read with a null content type.
        return artifacts.createArtifactVersion(groupId, artifactId, ArtifactService.readContent(null, body));
    }
}
