/*
 * Maps any exception that no more specific mapper claims to a JSON Error carrying its HTTP status,
 * message and simple class name. When the configured flag is on, it also adds the full stack trace
 * as the detail.
 */
package io.torridex.registry.rest;

import io.torridex.registry.types.RegistryException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * Turns every error of the REST APIs into JSON: its HTTP status, message and name, and its stack
 * trace as the detail when registry.api.errors.include-stack-in-response is on.
 */
@Provider
@ApplicationScoped
public class RegistryExceptionMapper implements ExceptionMapper<Throwable> {
    private static final Logger LOG = Logger.getLogger(RegistryExceptionMapper.class);

    public record Error(int error_code, String message, String name, String detail) {
    }

    @ConfigProperty(name = "registry.api.errors.include-stack-in-response")
    boolean includeStackTrace;

    @Override
    public Response toResponse(Throwable t) {
        // The status comes from the exception when it carries one: a RegistryException reporting
        // 404 gives 404, and a WebApplicationException takes its response's status. Anything else
        // gives 500.
        int status = t instanceof RegistryException e ? e.getStatus()
                : t instanceof WebApplicationException e ? e.getResponse().getStatus() : 500;
        // Only 500s are logged, including a WebApplicationException whose response is 500; client
        // errors pass silently.
        if (status == 500) {
            LOG.error("Request failed", t);
        }
        String detail = null;
        if (includeStackTrace) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            detail = trace.toString();
        }
        // The message may be null when the exception has none.
        return Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(new Error(status, t.getMessage(), t.getClass().getSimpleName(), detail)).build();
    }
}
