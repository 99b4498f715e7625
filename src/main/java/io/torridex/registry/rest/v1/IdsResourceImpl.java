/*
 * Answers the v1 global-id lookup by delegating to the v2 IdsResourceImpl bean, so both API
 * versions return the same content response.
 */
package io.torridex.registry.rest.v1;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Response;

/**
 * v1 content by global id.
 */
@ApplicationScoped
@Path("/apis/registry/v1/ids")
public class IdsResourceImpl {

    /**
     * Fully qualified because the v2 class has the same simple name as this one.
     */
    @Inject
    io.torridex.registry.rest.v2.IdsResourceImpl ids;

    @GET
    @Path("{globalId}")
    public Response getArtifactByGlobalId(@PathParam("globalId") long globalId) {
        return ids.getContentByGlobalId(globalId);
    }
}
