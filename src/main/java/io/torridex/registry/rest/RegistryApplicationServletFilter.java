/*
 * Blocks disabled API paths with a bare 404 and passes every other request on through the filter
 * chain.
 */
package io.torridex.registry.rest;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Answers 404 for a request whose path matches one of the registry.disable.apis patterns, and
 * passes every other request on.
 */
public class RegistryApplicationServletFilter extends HttpFilter {

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Strips the context path: with context /reg, the URI /reg/apis/x becomes /apis/x.
        String path = request.getRequestURI().substring(request.getContextPath().length());
        // The setting is read on every request, and an unset property gives an empty list, which
        // blocks nothing.
        List<String> disabled = ConfigProvider.getConfig().getOptionalValues("registry.disable.apis", String.class)
                .orElse(List.of());
        // String.matches must match the whole path: the pattern /apis/x blocks only /apis/x
        // itself, and /apis/x/.* is needed to block what lies under it.
        if (disabled.stream().anyMatch(path::matches)) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        } else {
            chain.doFilter(request, response);
        }
    }
}
