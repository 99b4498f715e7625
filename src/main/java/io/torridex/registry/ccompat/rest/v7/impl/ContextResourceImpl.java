package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * The schema contexts: only the default one, which holds every subject.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/contexts")
@Produces(MediaType.APPLICATION_JSON)
public class ContextResourceImpl {

    @GET
    public List<String> getContexts() {
        return List.of(":.:");
    }
}
