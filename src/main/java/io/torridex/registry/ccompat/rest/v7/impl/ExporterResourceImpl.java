/*
 * Keeps exporter definitions for the ccompat v7 API as JSON strings in RegistryStorage, keyed by
 * exporter name. Creating serializes the whole Exporter record, reading parses it back, and
 * updating reads the stored one, overlays the non-null fields of the request and writes the result
 * under the same name. Nothing here acts on a definition beyond storing it.
 */
package io.torridex.registry.ccompat.rest.v7.impl;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.AlreadyExistsException;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.NotFoundException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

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

import java.util.List;
import java.util.Map;

/**
 * Exporter definitions, stored as given; the registry runs no exports.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/exporters")
@Produces(MediaType.APPLICATION_JSON)
public class ExporterResourceImpl {
    /**
     * One ObjectMapper is shared across requests; Jackson mappers can be shared once configured,
     * and this one is never reconfigured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public record Exporter(String name, String contextType, String context, List<String> subjects, String subjectRenameFormat,
            Map<String, String> config) {
    }

    public record ExporterName(String name) {
    }

    @Inject
    RegistryStorage storage;

    @GET
    public List<String> getExporters() {
        // The copy is an unmodifiable list of the names, in the order the storage map iterates its
        // keys.
        return List.copyOf(storage.getExporters().keySet());
    }

    @POST
    public ExporterName createExporter(Exporter exporter) throws JsonProcessingException {
        // A null body, a null name or a name of only whitespace is rejected before storage is
        // touched.
        if (exporter == null || exporter.name() == null || exporter.name().isBlank()) {
            throw new InvalidInputException("An exporter needs a name.");
        }
        // Names are unique, so a second create with the same name fails instead of replacing the
        // stored definition.
        if (storage.getExporters().containsKey(exporter.name())) {
            throw new AlreadyExistsException("An exporter named '" + exporter.name() + "' already exists.");
        }
        // The full record, name included, is stored as one JSON string.
        storage.setExporter(exporter.name(), MAPPER.writeValueAsString(exporter));
        return new ExporterName(exporter.name());
    }

    @GET
    @Path("{name}")
    public Exporter getExporter(@PathParam("name") String name) throws JsonProcessingException {
        String definition = storage.getExporters().get(name);
        if (definition == null) {
            throw new NotFoundException("No exporter named '" + name + "' was found.");
        }
        // The stored JSON is parsed back into the record, so any field stored as null comes back
        // as null.
        return MAPPER.readValue(definition, Exporter.class);
    }

    @PUT
    @Path("{name}")
    public ExporterName updateExporter(@PathParam("name") String name, Exporter exporter) throws JsonProcessingException {
        // Loading the current definition first means an unknown name fails with NotFoundException
        // before the body is checked.
        Exporter current = getExporter(name);
        if (exporter == null) {
            throw new InvalidInputException("An exporter definition is required.");
        }
        // The name always comes from the path, and any body field left null keeps its current
        // value. For example, with stored context "a" and a body of context null and
        // subjectRenameFormat "x", the result keeps context "a" and takes format "x"; so a field
        // cannot be cleared to null through an update.
        Exporter changed = new Exporter(name, exporter.contextType() != null ? exporter.contextType() : current.contextType(),
                exporter.context() != null ? exporter.context() : current.context(),
                exporter.subjects() != null ? exporter.subjects() : current.subjects(),
                exporter.subjectRenameFormat() != null ? exporter.subjectRenameFormat() : current.subjectRenameFormat(),
                exporter.config() != null ? exporter.config() : current.config());
        storage.setExporter(name, MAPPER.writeValueAsString(changed));
        return new ExporterName(name);
    }

    @DELETE
    @Path("{name}")
    public void deleteExporter(@PathParam("name") String name) {
        // The delete goes straight to storage, with no lookup first.
        storage.deleteExporter(name);
    }
}
