/*
 * Serves two read-only lookups of the ccompat v6 API: a stored schema's text and references by
 * numeric content id, and the list of schema type names. The id is resolved by the injected
 * CCompatSupport, and this class turns the result into the reply records.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaContent;
import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaReference;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.types.ArtifactType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.Arrays;
import java.util.List;

/**
 * Schemas by id, and the schema types the registry knows.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/schemas")
@Produces(MediaType.APPLICATION_JSON)
public class SchemasResourceImpl {

    @Inject
    CCompatSupport support;

    @GET
    @Path("ids/{id}")
    public SchemaContent getSchema(@PathParam("id") long id) {
        // The path id is passed to the support bean unchanged, so an unknown id is handled there,
        // before any reply is built.
        ContentWrapperDto content = support.content(id);
        // Each stored reference maps to its name, artifact id and version; a stored version that
        // is not a decimal integer makes Integer.valueOf throw NumberFormatException. The middle
        // argument is null.
        return new SchemaContent(content.getContent().content(), null, content.getReferences().stream()
                .map(r -> new SchemaReference(r.getName(), r.getArtifactId(), Integer.valueOf(r.getVersion()))).toList());
    }

    @GET
    @Path("types")
    public List<String> getSchemaTypes() {
        // Names come from Enum.name in declaration order, so renaming or reordering ArtifactType
        // constants changes this reply.
        return Arrays.stream(ArtifactType.values()).map(Enum::name).toList();
    }
}
