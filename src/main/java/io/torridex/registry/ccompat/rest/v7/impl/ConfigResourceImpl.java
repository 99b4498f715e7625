package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.Path;

/**
 * Compatibility levels in API v7, the same as in v6.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/config")
public class ConfigResourceImpl extends io.torridex.registry.ccompat.rest.v6.impl.ConfigResourceImpl {
}
