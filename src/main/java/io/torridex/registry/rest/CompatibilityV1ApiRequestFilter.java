package io.torridex.registry.rest;

import io.torridex.registry.storage.RegistryStorage;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.ext.Provider;

/**
 * The v1 API has no groups: its requests are mapped onto the default group the storage keeps them
 * in, named by the X-Registry-GroupId header the v1 resources read.
 */
@Provider
@PreMatching
public class CompatibilityV1ApiRequestFilter implements ContainerRequestFilter {
    public static final String GROUP_HEADER = "X-Registry-GroupId";

    @Override
    public void filter(ContainerRequestContext requestContext) {
        if (requestContext.getUriInfo().getPath().startsWith("/apis/registry/v1/")) {
            requestContext.getHeaders().putSingle(GROUP_HEADER, RegistryStorage.DEFAULT_GROUP);
        }
    }
}
