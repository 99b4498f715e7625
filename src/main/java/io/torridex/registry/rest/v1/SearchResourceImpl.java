package io.torridex.registry.rest.v1;

import io.torridex.registry.rest.CompatibilityV1ApiRequestFilter;
import io.torridex.registry.rest.v2.SearchResourceImpl.ArtifactSearchResults;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * Searches the v1 artifacts by name, a page at a time.
 */
@ApplicationScoped
@Path("/apis/registry/v1/search")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("artifacts")
    public ArtifactSearchResults searchArtifacts(@HeaderParam(CompatibilityV1ApiRequestFilter.GROUP_HEADER) String groupId,
            @QueryParam("search") String search, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit) {
        if (offset < 0 || limit < 0) {
            throw new InvalidInputException("offset and limit must not be negative.");
        }
        List<ArtifactVersionMetaDataDto> found = storage.searchArtifacts(search, groupId);
        return new ArtifactSearchResults(found.stream().skip(offset).limit(limit).toList(), found.size());
    }
}
