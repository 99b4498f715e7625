/*
 * Exposes the storage mode. GET returns the mode as stored, and PUT replaces it after checking it
 * against the three accepted names, then returns the request back.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.Set;

/**
 * The registry's mode: READWRITE, READONLY (schemas cannot be registered or deleted) or IMPORT.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/mode")
@Produces(MediaType.APPLICATION_JSON)
public class ModeResourceImpl {

    public record Mode(String mode) {
    }

    @Inject
    RegistryStorage storage;

    @GET
    public Mode getMode() {
        return new Mode(storage.getMode());
    }

    @PUT
    public Mode updateMode(Mode update) {
        // Matching is exact and case-sensitive, so "readonly" is rejected as invalid input. A
        // missing body is rejected before the set is consulted.
        if (update == null || !Set.of("READWRITE", "READONLY", "IMPORT").contains(update.mode())) {
            throw new InvalidInputException("Invalid mode: " + (update == null ? null : update.mode()));
        }
        storage.setMode(update.mode());
        return update;
    }
}
