package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.Path;

/**
 * Schemas by id and the schema types in API v7, the same as in v6.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/schemas")
public class SchemasResourceImpl extends io.torridex.registry.ccompat.rest.v6.impl.SchemasResourceImpl {
}
