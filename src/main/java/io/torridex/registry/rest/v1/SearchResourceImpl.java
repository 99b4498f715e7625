/*
 * Serves the v1 artifact search through the v2 search. The group is forced to the default by the
 * X-Registry-GroupId header, and the name comes from the search query parameter.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.rest.CompatibilityV1ApiRequestFilter;
import io.torridex.registry.rest.v2.SearchResourceImpl.ArtifactSearchResults;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

/**
 * Searches the v1 artifacts by name, a page at a time, as the v2 search does.
 */
@ApplicationScoped
@Path("/apis/registry/v1/search")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    io.torridex.registry.rest.v2.SearchResourceImpl search;

    @GET
    @Path("artifacts")
    public ArtifactSearchResults searchArtifacts(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @QueryParam("search") String name, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit) {
        // The argument order is name, then group. Offset and limit default to 0 and 20, and the v2
        // method rejects negative values.
        return search.searchArtifacts(name, groupId, offset, limit);
    }
}
