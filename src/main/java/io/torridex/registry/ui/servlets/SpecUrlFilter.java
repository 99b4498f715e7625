package io.torridex.registry.ui.servlets;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Writes into the API docs page the URL of the OpenAPI document of the API it was asked for:
 * /apis/{api}/{version} shows api-specifications/{api}/{version}/openapi.json.
 */
public class SpecUrlFilter extends HttpFilter {
    static final String PLACEHOLDER = "SPEC_URL";

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        String specUrl = path.replaceAll("^/apis/([^/]+)/([^/]+)/?$", "/api-specifications/$1/$2/openapi.json");
        BufferedResponse buffered = new BufferedResponse(response);
        chain.doFilter(request, buffered);
        buffered.send(html -> html.replace(PLACEHOLDER, specUrl));
    }
}
