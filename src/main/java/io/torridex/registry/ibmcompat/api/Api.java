package io.torridex.registry.ibmcompat.api;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/ibmcompat/v1")
public class Api {
}
