/*
 * Serves the v2 artifact endpoints under one group, passing each call to RegistryStorage, or to
 * ArtifactService where content is read from a body or written to a response. Version endpoints
 * take the version as a string path segment and pass it on unchanged, and the latest-artifact path
 * reuses the version lookup with RegistryStorage.LATEST. Bodies that carry content are read with
 * the request's Content-Type header. Requests missing a required state or comment value are
 * rejected before storage is called.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.rest.v2.SearchResourceImpl.ArtifactSearchResults;
import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.CommentDto;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.NotAllowedException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.UUID;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The v2 artifacts of a group: their versions, content, states and comments.
 */
@ApplicationScoped
@Path("/apis/registry/v2/groups/{groupId}/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class GroupsResourceImpl {

    /**
     * A version list and its size; the count always equals the list length, since nothing is
     * paged.
     */
    public record VersionSearchResults(List<ArtifactVersionMetaDataDto> versions, int count) {
    }

    public record UpdateState(ArtifactState state) {
    }

    public record NewComment(String value) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactService artifacts;

    @GET
    public ArtifactSearchResults listArtifacts(@PathParam("groupId") String groupId) {
        // Passes null as the name and returns the whole result unpaged, with its size as the
        // count, unlike the paged v2 search.
        List<ArtifactVersionMetaDataDto> found = storage.searchArtifacts(null, groupId);
        return new ArtifactSearchResults(found, found.size());
    }

    @POST
    public ArtifactVersionMetaDataDto createArtifact(@PathParam("groupId") String groupId,
            @HeaderParam("X-Registry-ArtifactId") String artifactId, @HeaderParam("X-Registry-ArtifactType") String type,
            @HeaderParam("Content-Type") String contentType, String body) {
        // A missing or blank X-Registry-ArtifactId gets a random UUID; an empty header, for
        // example, yields a fresh id on every request.
        String id = artifactId == null || artifactId.isBlank() ? UUID.randomUUID().toString() : artifactId;
        // Unlike v1, the request's Content-Type is passed to readContent along with the body.
        return artifacts.createArtifact(groupId, id, ArtifactType.of(type), ArtifactService.readContent(contentType, body));
    }

    @GET
    @Path("{artifactId}")
    public Response getLatestArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        return getArtifactVersion(groupId, artifactId, RegistryStorage.LATEST);
    }

    @DELETE
    @Path("{artifactId}")
    public void deleteArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        // The flag is read on every call. When registry.rest.artifact.deletion.enabled is false,
        // deletion is refused with NotAllowedException before storage is touched, and getValue
        // throws if the property is not set at all.
        if (!ConfigProvider.getConfig().getValue("registry.rest.artifact.deletion.enabled", Boolean.class)) {
            throw new NotAllowedException("Artifact deletion operation is not enabled.");
        }
        storage.deleteArtifact(groupId, artifactId);
    }

    @GET
    @Path("{artifactId}/versions")
    public VersionSearchResults listVersions(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        List<ArtifactVersionMetaDataDto> versions = storage.getArtifactVersions(groupId, artifactId);
        return new VersionSearchResults(versions, versions.size());
    }

    @POST
    @Path("{artifactId}/versions")
    public ArtifactVersionMetaDataDto createArtifactVersion(@PathParam("groupId") String groupId,
            @PathParam("artifactId") String artifactId, @HeaderParam("Content-Type") String contentType, String body) {
        return artifacts.createArtifactVersion(groupId, artifactId, ArtifactService.readContent(contentType, body));
    }

    @GET
    @Path("{artifactId}/versions/{version}")
    public Response getArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        return artifacts.versionContent(groupId, artifactId, version);
    }

    @GET
    @Path("{artifactId}/versions/{version}/meta")
    public ArtifactVersionMetaDataDto getArtifactVersionMetaData(@PathParam("groupId") String groupId,
            @PathParam("artifactId") String artifactId, @PathParam("version") String version) {
        // Answers with the version's metadata only, not its content.
        return storage.getArtifactVersionMetaData(groupId, artifactId, version);
    }

    @PUT
    @Path("{artifactId}/versions/{version}/state")
    public void updateArtifactVersionState(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, UpdateState update) {
        // A missing body or a null state is rejected before storage sees the request.
        if (update == null || update.state() == null) {
            throw new InvalidInputException("A state is required.");
        }
        storage.updateArtifactState(groupId, artifactId, version, update.state());
    }

    @GET
    @Path("{artifactId}/versions/{version}/comments")
    public List<CommentDto> getComments(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        return storage.getArtifactVersionComments(groupId, artifactId, version);
    }

    @POST
    @Path("{artifactId}/versions/{version}/comments")
    public CommentDto addComment(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, NewComment comment) {
        // commentValue validates the comment text before storage creates the comment and returns
        // it.
        return storage.createArtifactVersionComment(groupId, artifactId, version, commentValue(comment));
    }

    @PUT
    @Path("{artifactId}/versions/{version}/comments/{commentId}")
    public void updateComment(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, @PathParam("commentId") String commentId, NewComment comment) {
        // The same validation as addComment applies, so an update can't blank out a comment.
        storage.updateArtifactVersionComment(groupId, artifactId, version, commentId, commentValue(comment));
    }

    @DELETE
    @Path("{artifactId}/versions/{version}/comments/{commentId}")
    public void deleteComment(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, @PathParam("commentId") String commentId) {
        // Deletion takes no body, so it skips commentValue.
        storage.deleteArtifactVersionComment(groupId, artifactId, version, commentId);
    }

    private static String commentValue(NewComment comment) {
        // Rejects a missing body, a null value, or a blank value such as "  ". An accepted value
        // is passed on untrimmed, so " hi " keeps its spaces.
        if (comment == null || comment.value() == null || comment.value().isBlank()) {
            throw new InvalidInputException("A comment needs a value.");
        }
        return comment.value();
    }
}
