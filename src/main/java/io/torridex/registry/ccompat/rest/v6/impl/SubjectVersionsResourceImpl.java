package io.torridex.registry.ccompat.rest.v6.impl;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/ccompat/v6/subjects/{subject}/versions")
public class SubjectVersionsResourceImpl {
}
