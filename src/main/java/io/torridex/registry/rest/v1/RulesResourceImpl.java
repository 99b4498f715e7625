package io.torridex.registry.rest.v1;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/registry/v1/rules")
public class RulesResourceImpl {
}
