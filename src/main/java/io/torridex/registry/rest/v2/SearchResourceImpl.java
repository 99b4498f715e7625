/*
 * Serves a paged artifact search: storage returns every match for the name and group, and the page
 * is cut from that list in memory.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * Searches artifacts by name and group, a page at a time.
 */
@ApplicationScoped
@Path("/apis/registry/v2/search")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    /** A page of artifacts, each shown by its latest version, and how many match in all. */
    public record ArtifactSearchResults(List<ArtifactVersionMetaDataDto> artifacts, int count) {
    }

    @Inject
    RegistryStorage storage;

    @GET
    @Path("artifacts")
    public ArtifactSearchResults searchArtifacts(@QueryParam("name") String name, @QueryParam("group") String group,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit) {
        // Negative paging values are rejected. Zero passes, and a limit of 0 yields an empty page
        // that still reports the total count.
        if (offset < 0 || limit < 0) {
            throw new InvalidInputException("offset and limit must not be negative.");
        }
        List<ArtifactVersionMetaDataDto> found = storage.searchArtifacts(name, group);
        // The count is the total number of matches, not the page size. With 45 matches, offset 40
        // and limit 20 give 5 artifacts and a count of 45; an offset past the end gives an empty
        // page.
        return new ArtifactSearchResults(found.stream().skip(offset).limit(limit).toList(), found.size());
    }
}
