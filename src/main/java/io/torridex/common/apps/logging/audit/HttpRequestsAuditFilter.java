/*
 * Runs after each JAX-RS response is built and logs a single info line for POST, PUT, PATCH and
 * DELETE requests, ignoring every other method. The line combines the configured prefix, a success
 * or failure result derived from the status, the client address from the servlet request, the
 * path, the status, the method and the principal name.
 */
package io.torridex.common.apps.logging.audit;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.ext.Provider;

import java.util.Set;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * Writes one audit line for each request that changes something (POST, PUT, PATCH, DELETE): who
 * asked, from where, what, and how it ended.
 */
@Provider
@ApplicationScoped
public class HttpRequestsAuditFilter implements ContainerResponseFilter {
    private static final Logger LOG = Logger.getLogger(HttpRequestsAuditFilter.class);
    private static final Set<String> MUTATING = Set.of("POST", "PUT", "PATCH", "DELETE");

    @ConfigProperty(name = "app.authn.audit.log.prefix")
    String prefix;

    @Context
    HttpServletRequest request;

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        // Method names are compared exactly against the set, so only those four upper-case names
        // are logged.
        if (!MUTATING.contains(requestContext.getMethod())) {
            return;
        }
        // Statuses below 400 count as success, so a 302 logs success and a 404 logs failure.
        int status = responseContext.getStatus();
        // Anonymous requests have no principal; they are logged with an empty user instead of
        // failing.
        String user = requestContext.getSecurityContext().getUserPrincipal() == null ? ""
                : requestContext.getSecurityContext().getUserPrincipal().getName();
        LOG.infof("%s action=\"request\" result=\"%s\" src_ip=\"%s\" path=\"%s\" response_code=\"%d\" method=\"%s\" user=\"%s\"",
                prefix, status < 400 ? "success" : "failure", request.getRemoteAddr(), requestContext.getUriInfo().getPath(),
                status, requestContext.getMethod(), user);
    }
}
