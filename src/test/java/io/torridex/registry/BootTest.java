/*
 * Smoke tests against the registry started in process by RegistryApp. They check that the health
 * endpoints report UP and that metrics come out in Prometheus text format. They also check that a
 * storage behaviour bean picks up a system property only after its application-scoped instance is
 * destroyed and recreated.
 */
package io.torridex.registry;

import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.torridex.registry.storage.RegistryStorage.ArtifactRetrievalBehavior;
import io.torridex.registry.storage.StorageBehaviorProperties;

import jakarta.enterprise.context.ApplicationScoped;

import org.junit.jupiter.api.Test;

class BootTest {

    @Test
    void healthAndReadinessAreUp() {
        assertEquals("UP", json(get("/health")).get("status").asText());
        assertEquals("UP", json(get("/health/live")).get("status").asText());
        // Readiness is matched by substring against the whole serialized JSON, not by a single
        // field.
        assertTrue(json(get("/health/ready")).toString().contains("Graceful Shutdown"));
    }

    @Test
    void metricsArePrometheusText() {
        var response = get("/metrics");
        assertEquals(200, response.statusCode());
        // The body is passed as the failure message, so a mismatch shows what was actually served.
        assertTrue(response.body().contains("# TYPE jvm_memory_used_bytes gauge"), response.body());
    }

    @Test
    void latestSkipsDisabledVersionsUnlessConfiguredOtherwise() {
        get("/health");
        // The health call just above starts the application, and with it Arc's container, before
        // the bean is looked up.
        assertEquals(ArtifactRetrievalBehavior.SKIP_DISABLED_LATEST,
                Arc.container().instance(StorageBehaviorProperties.class).get().getDefaultArtifactRetrievalBehavior());
        System.setProperty("artifacts.skip.disabled.latest", "false");
        try {
            var bean = Arc.container().instance(StorageBehaviorProperties.class).getBean();
            // Destroying the application-scoped instance makes the next get() build a new one,
            // which reads the property set above.
            Arc.container().getActiveContext(ApplicationScoped.class).destroy(bean);
            assertEquals(ArtifactRetrievalBehavior.DEFAULT,
                    Arc.container().instance(StorageBehaviorProperties.class).get().getDefaultArtifactRetrievalBehavior());
        } finally {
            // Clearing the property and destroying the instance again makes later tests get a bean
            // built from the default setting.
            System.clearProperty("artifacts.skip.disabled.latest");
            Arc.container().getActiveContext(ApplicationScoped.class)
                    .destroy(Arc.container().instance(StorageBehaviorProperties.class).getBean());
        }
    }
}
