/*
 * Checks what the web layer serves besides the REST API: UI pages and their config script, the
 * root redirect, the API docs and spec, disabled APIs, and caching and security headers.
 */
package io.torridex.registry.ui.servlets;

import static io.torridex.registry.RegistryApp.call;
import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.torridex.registry.config.RegistryStorageConfigCache;

import org.junit.jupiter.api.Test;

class UiAndApiDocsTest {

    @Test
    void deepLinksAnswerTheUiPageWithTheConfiguredBaseHref() {
        // Any path under /ui/ answers 200 with the UI page, a base href of /ui/ and no caching, so
        // deep links load the same page.
        var page = get("/ui/artifacts/some-group/some-artifact");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<base href=\"/ui/\">"), page.body());
        assertEquals("no-cache, no-store, must-revalidate", page.headers().firstValue("Cache-Control").orElse(""));
        assertTrue(get("/ui/settings").body().contains("config.js"));
    }

    @Test
    void configJsHoldsTheUiConfig() {
        String js = get("/ui/config.js").body();
        assertTrue(js.startsWith("var TorridexRegistryConfig = {"), js);
        // The API URL uses the port from the quarkus.http.port system property.
        assertTrue(js.contains(":" + System.getProperty("quarkus.http.port") + "/apis/registry\""), js);
        assertTrue(js.contains("\"auth\":{\"type\":\"none\"}"), js);
        assertTrue(js.contains("\"readOnly\":false"), js);
        String readOnly = "/apis/registry/v2/admin/config/properties/registry.ui.features.readOnly";
        // Running the config cache directly makes the change visible without waiting for its
        // schedule, and finally undoes both the property and the cache.
        call("PUT", readOnly, "{\"value\":\"true\"}", "Content-Type", "application/json");
        Arc.container().instance(RegistryStorageConfigCache.class).get().run();
        try {
            assertTrue(get("/ui/config.js").body().contains("\"readOnly\":true"));
        } finally {
            call("DELETE", readOnly, null);
            Arc.container().instance(RegistryStorageConfigCache.class).get().run();
        }
    }

    @Test
    void rootRedirectsToTheUi() {
        var response = get("/");
        assertEquals(302, response.statusCode());
        assertTrue(response.headers().firstValue("Location").orElse("").endsWith("/ui/"));
    }

    @Test
    void apiDocsPagesNameTheirOpenApiDocument() {
        assertTrue(get("/apis").body().contains("href=\"/apis/ccompat/v7\""));
        var page = get("/apis/registry/v2/");
        assertEquals(200, page.statusCode());
        // The docs page names its spec by URL, and that URL serves OpenAPI JSON listing the
        // artifacts path.
        assertTrue(page.body().contains("spec-url=\"/api-specifications/registry/v2/openapi.json\""), page.body());
        var spec = json(get("/api-specifications/registry/v2/openapi.json"));
        assertTrue(spec.get("paths").has("/groups/{groupId}/artifacts"));
        assertEquals(200, get("/resources/js/redoc.standalone.js").statusCode());
    }

    @Test
    void disabledApisAnswerNotFound() {
        // While ibmcompat is disabled, both its API path and its docs page answer 404.
        assertEquals(404, get("/apis/ibmcompat/v1/schemas").statusCode());
        assertEquals(404, get("/apis/ibmcompat/v1").statusCode());
    }

    @Test
    void everyResponseAsksForHttpsAndHashedAssetsAreCachedLong() {
        assertTrue(get("/apis/registry/v2/system/info").headers().firstValue("Strict-Transport-Security").isPresent());
        // A file name that carries a content hash gets a long, immutable cache lifetime, unlike
        // the UI page.
        assertEquals("public, max-age=31536000, immutable",
                get("/ui/app.a8d12808.js").headers().firstValue("Cache-Control").orElse(""));
    }
}
