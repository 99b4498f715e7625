/*
 * Serves an IBM-style schema API over the artifacts of the default group: listing, creating,
 * describing and reading versions. Every create makes a new AVRO artifact whose id is the
 * lowercased schema name. Descriptions are built by info from the version list in storage, which
 * gives each version's number, its version string and its state name.
 */
package io.torridex.registry.ibmcompat.api;

import io.torridex.registry.services.ArtifactService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

/**
 * The IBM-compatible API: schemas are the Avro artifacts of the default group. It is reachable only
 * once registry.disable.apis no longer matches /apis/ibmcompat/.
 */
@ApplicationScoped
@Path("/apis/ibmcompat/v1/schemas")
@Produces(MediaType.APPLICATION_JSON)
public class Api {
    static final String GROUP = RegistryStorage.DEFAULT_GROUP;

    public record NewSchema(String name, String definition) {
    }

    public record SchemaVersion(int id, String name, String state) {
    }

    public record SchemaInfo(String id, String name, List<SchemaVersion> versions) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactService artifacts;

    @GET
    public List<SchemaInfo> getSchemas() {
        // Each artifact costs one more storage call for its versions, so the work grows with the
        // number of schemas.
        return storage.getArtifactIds(GROUP).stream().map(this::info).toList();
    }

    @POST
    public SchemaInfo createSchema(NewSchema schema) {
        if (schema == null || schema.name() == null || schema.definition() == null) {
            throw new InvalidInputException("A schema needs a name and a definition.");
        }
        // toLowerCase uses the default locale, so under a Turkish locale "ID" becomes "ıd". For
        // example, "Orders" becomes id "orders", and a later create named "ORDERS" targets the
        // same id.
        String id = schema.name().toLowerCase();
        artifacts.createArtifact(GROUP, id, ArtifactType.AVRO, ArtifactService.readContent(null, schema.definition()));
        // The reply is read back from storage rather than built from the request.
        return info(id);
    }

    @GET
    @Path("{schemaId}")
    public SchemaInfo getSchema(@PathParam("schemaId") String schemaId) {
        // The path id is used as given, not lowercased, so a schema created as "Orders" is found
        // at "orders" only.
        return info(schemaId);
    }

    @GET
    @Path("{schemaId}/versions/{version}")
    public Response getVersion(@PathParam("schemaId") String schemaId, @PathParam("version") String version) {
        return artifacts.versionContent(GROUP, schemaId, version);
    }

    private SchemaInfo info(String schemaId) {
        List<ArtifactVersionMetaDataDto> versions = storage.getArtifactVersions(GROUP, schemaId);
        // Both the id and name fields carry the artifact id. Each version's id is its version
        // string parsed as an int, which throws NumberFormatException for a non-numeric version;
        // its name is the string itself and its state the enum constant name.
        return new SchemaInfo(schemaId, schemaId, versions.stream()
                .map(v -> new SchemaVersion(Integer.parseInt(v.getVersion()), v.getVersion(), v.getState().name())).toList());
    }
}
