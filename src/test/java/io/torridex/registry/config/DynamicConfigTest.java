/*
 * Checks the admin config properties API over HTTP. A stored value for artifact deletion takes
 * effect only after the config cache is refreshed. A per-property system switch can override the
 * stored value. Only known properties with values of the right type are accepted.
 */
package io.torridex.registry.config;

import static io.torridex.registry.RegistryApp.call;
import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.Arc;

import org.junit.jupiter.api.Test;

class DynamicConfigTest {
    static final String PROPERTY = "/apis/registry/v2/admin/config/properties/registry.rest.artifact.deletion.enabled";

    static int deleteArtifact(String id) {
        // The create status is ignored; only the delete status matters, 204 when deletion is
        // enabled and 405 when it is switched off.
        call("POST", "/apis/registry/v2/groups/dyn/artifacts", "{}", "X-Registry-ArtifactId", id);
        return call("DELETE", "/apis/registry/v2/groups/dyn/artifacts/" + id, null).statusCode();
    }

    static void refresh() {
        // Calls the cache's run directly, so the test decides when stored values are picked up.
        Arc.container().instance(RegistryStorageConfigCache.class).get().run();
    }

    @Test
    void storedValueTakesEffectAfterTheCacheRefresh() {
        assertEquals(204, call("PUT", PROPERTY, "{\"value\":\"true\"}", "Content-Type", "application/json").statusCode());
        assertEquals("true", json(get(PROPERTY)).get("value").asText());
        // Still 405, because the cache has not yet loaded the stored true.
        assertEquals(405, deleteArtifact("before-refresh"));
        refresh();
        try {
            assertEquals(204, deleteArtifact("after-refresh"));
            // With the dynamic-allow switch off, the stored value stops applying without another
            // refresh.
            System.setProperty("registry.rest.artifact.deletion.enabled.dynamic.allow", "false");
            assertEquals(405, deleteArtifact("not-allowed"));
        } finally {
            // Removes both the override and the stored value, then refreshes, so deletion returns
            // to its configured off state for later tests.
            System.clearProperty("registry.rest.artifact.deletion.enabled.dynamic.allow");
            call("DELETE", PROPERTY, null);
            refresh();
        }
        assertEquals(405, deleteArtifact("after-reset"));
    }

    @Test
    void onlyKnownPropertiesWithValuesOfTheirTypeAreStored() {
        // registry.name is not accepted as a dynamic property (404), and "soon" is not a valid
        // value for the TTL property's type (400).
        assertEquals(404, call("PUT", "/apis/registry/v2/admin/config/properties/registry.name", "{\"value\":\"x\"}",
                "Content-Type", "application/json").statusCode());
        assertEquals(400, call("PUT", "/apis/registry/v2/admin/config/properties/registry.download.href.ttl",
                "{\"value\":\"soon\"}", "Content-Type", "application/json").statusCode());
        // Exactly eight dynamic properties are expected, so adding or removing one changes this
        // count.
        assertEquals(8, json(get("/apis/registry/v2/admin/config/properties")).size());
    }
}
