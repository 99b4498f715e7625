package io.torridex.registry.rest.v2;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/registry/v2/ids")
public class IdsResourceImpl {
}
