/*
 * Times every REST request: the request filter starts a Micrometer sample and keeps it as a
 * request property, and the response filter stops it against a timer tagged with method, path
 * template and status. Tagging with templates rather than concrete paths keeps the number of timer
 * series bounded.
 */
package io.torridex.registry.metrics;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.container.ResourceInfo;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.ext.Provider;

import java.lang.reflect.Method;

/**
 * Records each REST request in the "rest_requests" timer, by method, path template and status.
 */
@Provider
@ApplicationScoped
public class RestMetricsResponseFilter implements ContainerRequestFilter, ContainerResponseFilter {
    private static final String START = RestMetricsResponseFilter.class.getName() + ".start";

    @Inject
    MeterRegistry registry;

    @Context
    ResourceInfo resourceInfo;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // The sample rides on the request itself, so concurrent requests never share timing state.
        requestContext.setProperty(START, Timer.start(registry));
    }

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        // A response whose request has no sample, for example one where the request filter never
        // ran, records nothing. Micrometer's register returns the existing timer when the name and
        // tags match, so building it on each response does not create duplicates.
        if (requestContext.getProperty(START) instanceof Timer.Sample sample) {
            sample.stop(Timer.builder("rest.requests").description("REST requests by method, path and status")
                    .tag("method", requestContext.getMethod()).tag("path", pathTemplate())
                    .tag("status", String.valueOf(responseContext.getStatus())).register(registry));
        }
    }

    /** The path template of the matched resource method, or "unmatched". */
    private String pathTemplate() {
        Method method = resourceInfo.getResourceMethod();
        if (method == null) {
            return "unmatched";
        }
        Path type = resourceInfo.getResourceClass().getAnnotation(Path.class);
        Path path = method.getAnnotation(Path.class);
        // Joins the class and method templates, e.g. "/apis/ccompat/v6/subjects" and "{subject}"
        // give "/apis/ccompat/v6/subjects/{subject}"; a missing annotation adds nothing, so a
        // method with no @Path gives the class template alone.
        return (type == null ? "" : type.value()) + (path == null ? "" : "/" + path.value());
    }
}
