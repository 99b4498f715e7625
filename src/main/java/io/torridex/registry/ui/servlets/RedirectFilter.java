/*
 * Loads a fixed table of path redirects from configuration once, when the filter starts, then
 * answers matching requests with a redirect instead of passing them on. The lookup key is the
 * request path after the context path, compared exactly and without the query string.
 */
package io.torridex.registry.ui.servlets;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * While registry.enable-redirects is on, redirects a request for exactly "from" to "to", for each
 * registry.redirects.&lt;name&gt; set to "from,to" (by default / goes to the UI).
 */
public class RedirectFilter extends HttpFilter {
    /**
     * Written only in init and only read afterwards; it stays empty when redirects are off, so
     * every request then passes through.
     */
    private final Map<String, String> redirects = new HashMap<>();

    @Override
    public void init() {
        Config config = ConfigProvider.getConfig();
        if (config.getValue("registry.enable-redirects", Boolean.class)) {
            for (String name : config.getPropertyNames()) {
                if (name.startsWith("registry.redirects.")) {
                    // Splits at the first comma only, so the target may itself contain commas;
                    // each value must contain a comma. When two names share a from path, the one
                    // read last wins.
                    String[] fromTo = config.getValue(name, String.class).split(",", 2);
                    redirects.put(fromTo[0].trim(), fromTo[1].trim());
                }
            }
        }
    }

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // For example, context path /registry and URI /registry/ give the key "/".
        String target = redirects.get(request.getRequestURI().substring(request.getContextPath().length()));
        if (target != null) {
            response.sendRedirect(target);
        } else {
            chain.doFilter(request, response);
        }
    }
}
