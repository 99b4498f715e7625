/*
 * Maps AuthenticationFailedException to a 401 JSON body of the same shape RegistryExceptionMapper
 * writes. JAX-RS picks the mapper for the nearest exception type, so this one wins over that
 * mapper's Throwable handler.
 */
package io.torridex.registry.rest;

import io.quarkus.security.AuthenticationFailedException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

/**
 * Answers a failed authentication with 401 and the registry's error JSON.
 */
@Provider
@ApplicationScoped
public class AuthenticationFailedExceptionMapper implements ExceptionMapper<AuthenticationFailedException> {

    @Override
    public Response toResponse(AuthenticationFailedException e) {
        // The detail is always null, so no stack trace is sent here, whatever the stack-trace
        // setting.
        return Response.status(401).type(MediaType.APPLICATION_JSON)
                .entity(new RegistryExceptionMapper.Error(401, e.getMessage(), e.getClass().getSimpleName(), null)).build();
    }
}
