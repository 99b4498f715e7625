package io.torridex.registry.ui.servlets;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.regex.Matcher;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Writes registry.ui.config.uiContextPath into the &lt;base href&gt; of the UI pages, so that the
 * UI's relative links resolve under the path it is served at.
 */
public class BaseHrefFilter extends HttpFilter {

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String contextPath = ConfigProvider.getConfig().getValue("registry.ui.config.uiContextPath", String.class);
        BufferedResponse buffered = new BufferedResponse(response);
        chain.doFilter(request, buffered);
        buffered.send(html -> html.replaceFirst("<base href=\"[^\"]*\"", Matcher.quoteReplacement("<base href=\"" + contextPath + "\"")));
    }
}
