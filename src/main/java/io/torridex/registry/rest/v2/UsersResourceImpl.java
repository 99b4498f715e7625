package io.torridex.registry.rest.v2;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/**
 * The calling user. With authentication off every request runs as anonymous with every role.
 */
@ApplicationScoped
@Path("/apis/registry/v2/users")
@Produces(MediaType.APPLICATION_JSON)
public class UsersResourceImpl {

    public record UserInfo(String username, String displayName, boolean admin, boolean developer, boolean viewer) {
    }

    @GET
    @Path("me")
    public UserInfo getCurrentUserInfo() {
        return new UserInfo("anonymous", "Anonymous", true, true, true);
    }
}
