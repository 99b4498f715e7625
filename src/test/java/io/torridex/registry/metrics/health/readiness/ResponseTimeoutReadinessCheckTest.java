/*
 * Verifies that the readiness check named ResponseTimeoutReadinessCheck goes DOWN once slow
 * responses pass its threshold and comes back UP after its reset window. The test lowers three
 * fields on the container's bean, sends requests, and reads the status from /health/ready. It
 * restores the fields in finally so that later tests keep the original settings.
 */
package io.torridex.registry.metrics.health.readiness;

import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.Arc;

import org.junit.jupiter.api.Test;

class ResponseTimeoutReadinessCheckTest {

    /**
     * Returns the status from this check's entry in the "checks" array, and fails when the entry
     * is missing so that the test cannot pass silently.
     */
    static String readiness() {
        for (var check : json(get("/health/ready")).get("checks")) {
            if (check.get("name").asText().equals("ResponseTimeoutReadinessCheck")) {
                return check.get("status").asText();
            }
        }
        throw new AssertionError("ResponseTimeoutReadinessCheck is not a readiness check");
    }

    @Test
    void goesDownAfterTooManySlowResponsesAndBackUpLater() throws InterruptedException {
        get("/apis/registry/v2/system/info");
        ResponseTimeoutReadinessCheck check = Arc.container().instance(ResponseTimeoutReadinessCheck.class).get();
        long timeout = check.timeoutSec;
        int threshold = check.errorThreshold;
        long statusReset = check.statusResetWindowDurationSec;
        // A zero-second timeout makes the test's API requests count as slow.
        check.timeoutSec = 0;
        check.errorThreshold = 2;
        check.statusResetWindowDurationSec = 1;
        try {
            assertEquals("UP", readiness());
            get("/apis/registry/v2/system/info");
            get("/apis/registry/v2/system/info");
            assertEquals("UP", readiness());
            get("/apis/registry/v2/system/info");
            assertEquals("DOWN", readiness());
            assertEquals(503, get("/health/ready").statusCode());
            // The timeout is restored before the sleep so that the readiness calls after it are
            // not counted as slow; 1100 ms is just past the one-second window.
            check.timeoutSec = timeout;
            Thread.sleep(1100);
            assertEquals("UP", readiness());
        } finally {
            check.timeoutSec = timeout;
            check.errorThreshold = threshold;
            check.statusResetWindowDurationSec = statusReset;
        }
    }
}
