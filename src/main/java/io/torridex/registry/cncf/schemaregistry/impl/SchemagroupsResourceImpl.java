/*
 * Maps the CNCF schema registry API onto RegistryStorage: each schema group is a storage group
 * with a description and a format, and each schema is an artifact in it. Creating a schema adds a
 * version when the artifact exists, and otherwise creates the artifact with a type picked from the
 * group's format. Version content is served through ArtifactService.versionContent, which builds
 * the whole HTTP response, and the latest version goes through the same path using
 * RegistryStorage.LATEST.
 */
package io.torridex.registry.cncf.schemaregistry.impl;

import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.types.ArtifactType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

/**
 * The CNCF Schema Registry API: schema groups are the registry's groups, schemas its artifacts.
 * A schema's type follows its group's format: "json" gives JSON, any other AVRO.
 */
@ApplicationScoped
@Path("/apis/cncf/v0/schemagroups")
@Produces(MediaType.APPLICATION_JSON)
public class SchemagroupsResourceImpl {

    /**
     * The two time fields carry the group's createdOn and modifiedOn values, copied without
     * conversion.
     */
    public record SchemaGroup(String id, String description, String format, long createdtimeutc, long updatedtimeutc) {
    }

    public record SchemaVersion(String id, int version) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactService artifacts;

    @GET
    public List<String> getGroups() {
        return storage.getGroupIds();
    }

    @GET
    @Path("{groupId}")
    public SchemaGroup getGroup(@PathParam("groupId") String groupId) {
        return group(storage.getGroupMetaData(groupId));
    }

    @PUT
    @Path("{groupId}")
    public SchemaGroup createOrUpdateGroup(@PathParam("groupId") String groupId, SchemaGroup group) {
        // With no body, both description and format are passed as null; what a stored value then
        // becomes is up to setGroupMetaData.
        return group(storage.setGroupMetaData(groupId, group == null ? null : group.description(),
                group == null ? null : group.format()));
    }

    @DELETE
    @Path("{groupId}")
    public void deleteGroup(@PathParam("groupId") String groupId) {
        storage.deleteGroup(groupId);
    }

    @GET
    @Path("{groupId}/schemas")
    public List<String> getSchemasByGroup(@PathParam("groupId") String groupId) {
        // The result is discarded; the lookup only makes the group metadata call before the
        // artifact ids of the group are listed.
        storage.getGroupMetaData(groupId);
        return storage.getArtifactIds(groupId);
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}")
    public Response getLatestSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        // Delegates to the versioned read with the LATEST marker, so both endpoints share one code
        // path.
        return getSchemaVersion(groupId, schemaId, RegistryStorage.LATEST);
    }

    @POST
    @Path("{groupId}/schemas/{schemaId}")
    public SchemaVersion createSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId, String body) {
        ArtifactVersionMetaDataDto created;
        // An existing schema id gets a new version, and its type stays as it was; the group's
        // format is read only when the artifact is new.
        if (storage.getArtifactIds(groupId).contains(schemaId)) {
            created = artifacts.createArtifactVersion(groupId, schemaId, ArtifactService.readContent(null, body));
        } else {
            // The group's metadata is read only when the group is listed, so a schema posted to an
            // unknown group gets a null format here.
            String format = storage.getGroupIds().contains(groupId) ? storage.getGroupMetaData(groupId).getFormat() : null;
            // The format match ignores case and anything else, null included, gives AVRO: "JSON"
            // gives JSON, while "avro", "protobuf" or no group give AVRO.
            ArtifactType type = "json".equalsIgnoreCase(format) ? ArtifactType.JSON : ArtifactType.AVRO;
            created = artifacts.createArtifact(groupId, schemaId, type, ArtifactService.readContent(null, body));
        }
        // The reply carries the new version string parsed as an int.
        return new SchemaVersion(schemaId, Integer.parseInt(created.getVersion()));
    }

    @DELETE
    @Path("{groupId}/schemas/{schemaId}")
    public void deleteSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        storage.deleteArtifact(groupId, schemaId);
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}/versions")
    public List<Integer> getSchemaVersions(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        return storage.getArtifactVersions(groupId, schemaId).stream().map(v -> Integer.valueOf(v.getVersion())).toList();
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}/versions/{version}")
    public Response getSchemaVersion(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId,
            @PathParam("version") String version) {
        // The whole response, body and headers included, is built by ArtifactService.
        return artifacts.versionContent(groupId, schemaId, version);
    }

    private static SchemaGroup group(GroupMetaDataDto group) {
        // Plain field-by-field mapping from the storage DTO to the reply record.
        return new SchemaGroup(group.getGroupId(), group.getDescription(), group.getFormat(), group.getCreatedOn(),
                group.getModifiedOn());
    }
}
