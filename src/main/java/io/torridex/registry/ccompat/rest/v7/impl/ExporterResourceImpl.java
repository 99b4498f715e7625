package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/ccompat/v7/exporters")
public class ExporterResourceImpl {
}
