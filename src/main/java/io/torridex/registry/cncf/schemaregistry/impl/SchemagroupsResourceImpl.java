package io.torridex.registry.cncf.schemaregistry.impl;

import jakarta.ws.rs.Path;

/**
 * A resource the RESTEasy deployment loads; it has no endpoints yet.
 */
@Path("/apis/cncf/v0/schemagroups")
public class SchemagroupsResourceImpl {
}
