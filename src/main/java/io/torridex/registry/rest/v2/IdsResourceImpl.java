/*
 * Serves stored content found by global id, content id or content hash, with each answer built by
 * ArtifactService.contentResponse. A global id names an artifact version, so those paths first
 * read the version metadata to learn its content id and then load the content.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

/**
 * Content by global id, content id or content hash.
 */
@ApplicationScoped
@Path("/apis/registry/v2/ids")
@Produces(MediaType.APPLICATION_JSON)
public class IdsResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("globalIds/{globalId}")
    public Response getContentByGlobalId(@PathParam("globalId") long globalId) {
        // Makes two storage reads: the metadata by global id, then the content by that metadata's
        // content id.
        return ArtifactService.contentResponse(storage.getContentById(storage.getArtifactVersionMetaData(globalId).getContentId()));
    }

    @GET
    @Path("contentIds/{contentId}")
    public Response getContentById(@PathParam("contentId") long contentId) {
        return ArtifactService.contentResponse(storage.getContentById(contentId));
    }

    @GET
    @Path("contentHashes/{contentHash}")
    public Response getContentByHash(@PathParam("contentHash") String contentHash) {
        return ArtifactService.contentResponse(storage.getContentByHash(contentHash));
    }

    @GET
    @Path("globalIds/{globalId}/references")
    public List<ArtifactReferenceDto> referencesByGlobalId(@PathParam("globalId") long globalId) {
        // Makes the same two reads as getContentByGlobalId, but answers with the content's
        // reference list instead of the content.
        return storage.getContentById(storage.getArtifactVersionMetaData(globalId).getContentId()).getReferences();
    }
}
