package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.Path;

/**
 * The registry's mode in API v7, the same as in v6.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/mode")
public class ModeResourceImpl extends io.torridex.registry.ccompat.rest.v6.impl.ModeResourceImpl {
}
