package io.torridex.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.Path;

/**
 * The subjects in API v7, the same as in v6.
 */
@ApplicationScoped
@Path("/apis/ccompat/v7/subjects")
public class SubjectsResourceImpl extends io.torridex.registry.ccompat.rest.v6.impl.SubjectsResourceImpl {
}
