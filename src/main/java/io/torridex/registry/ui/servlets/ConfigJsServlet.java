/*
 * Builds the UI's runtime settings from MicroProfile Config on every request and returns them as a
 * script assigning one global variable. The API address, authentication block, context path and
 * feature switches are gathered into nested maps and serialized by Jackson, so string values are
 * escaped as JSON. A required key that is missing, or a value that cannot be converted, makes
 * getValue throw and fails the request.
 */
package io.torridex.registry.ui.servlets;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The UI's configuration as JavaScript: one global object built from registry.ui.config.* and
 * registry.ui.features.*. An apiUrl of "_" means the registry's own API at the address the browser
 * used.
 */
public class ConfigJsServlet extends HttpServlet {
    /**
     * Shared across requests; Jackson's ObjectMapper is thread-safe for writing once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Config config = ConfigProvider.getConfig();
        String apiUrl = config.getOptionalValue("registry.ui.config.apiUrl", String.class).orElse("_");
        // The scheme, host and port of the incoming request are joined, so the port is written
        // even when it is the scheme's default.
        if (apiUrl.equals("_")) {
            apiUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + "/apis/registry";
        }
        // An auth type other than keycloakjs or oidc produces an auth object holding only the
        // type, with no options.
        String authType = config.getValue("registry.ui.config.auth.type", String.class);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("type", authType);
        // LinkedHashMap keeps "type" ahead of "options" in the output, whereas the key order of
        // the Map.of parts is unspecified.
        if (authType.equals("keycloakjs")) {
            auth.put("options", Map.of("url", value(config, "keycloak.url"), "realm", value(config, "keycloak.realm"),
                    "clientId", value(config, "keycloak.clientId"), "onLoad", value(config, "keycloak.onLoad")));
        } else if (authType.equals("oidc")) {
            auth.put("options", Map.of("url", value(config, "oidc.url"), "clientId", value(config, "oidc.client-id"),
                    "redirectUri", value(config, "oidc.redirect-url"), "scope", value(config, "oidc.scope")));
        }
        // readOnly and settings are read as Boolean, so they reach the script as JSON true or
        // false rather than as strings.
        Map<String, Object> uiConfig = Map.of(
                "artifacts", Map.of("url", apiUrl),
                "ui", Map.of("contextPath", config.getValue("registry.ui.config.uiContextPath", String.class)),
                "auth", auth,
                "features", Map.of("readOnly", config.getValue("registry.ui.features.readOnly", Boolean.class),
                        "settings", config.getValue("registry.ui.features.settings", Boolean.class)));
        response.setContentType("application/javascript");
        response.setCharacterEncoding("UTF-8");
        // The script ends with a semicolon and newline so a page loading it can read
        // TorridexRegistryConfig as a global.
        response.getWriter().write("var TorridexRegistryConfig = " + MAPPER.writeValueAsString(uiConfig) + ";\n");
    }

    /**
     * Prefixes the auth key: for example, "oidc.client-id" reads
     * registry.ui.config.auth.oidc.client-id.
     */
    private static String value(Config config, String authKey) {
        return config.getValue("registry.ui.config.auth." + authKey, String.class);
    }
}
