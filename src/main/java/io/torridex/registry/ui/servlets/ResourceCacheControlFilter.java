package io.torridex.registry.ui.servlets;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Lets browsers keep the UI's hashed assets for a year, since a new build gives them new names, and
 * keeps them from caching the UI's pages and config.js, which change in place.
 */
public class ResourceCacheControlFilter extends HttpFilter {
    private static final Pattern HASHED_ASSET = Pattern.compile("/ui/.*[0-9a-f]{8,}\\.[a-z0-9]+(\\.map|\\.LICENSE\\.txt)?");

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        if (HASHED_ASSET.matcher(path).matches()) {
            response.setHeader("Cache-Control", "public, max-age=31536000, immutable");
        } else if (path.startsWith("/ui/") || path.endsWith(".html")) {
            response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
            response.setHeader("Expires", "0");
        }
        chain.doFilter(request, response);
    }
}
