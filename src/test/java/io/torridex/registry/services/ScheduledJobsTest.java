/*
 * Checks the application's scheduled jobs: which ones are registered, how stored logger levels are
 * applied and removed, and how export links expire. Each job is run directly on its bean instead
 * of waiting for the scheduler, so only the short sleeps depend on timing.
 */
package io.torridex.registry.services;

import static io.torridex.registry.RegistryApp.call;
import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.Scheduler;
import io.torridex.registry.config.RegistryStorageConfigCache;
import io.torridex.registry.downloads.DownloadReaper;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class ScheduledJobsTest {

    @Test
    void theSchedulerRunsTheFourJobs() {
        get("/health");
        Scheduler scheduler = Arc.container().instance(Scheduler.class).get();
        assertTrue(scheduler.isRunning());
        // The job names are sorted so that the comparison does not depend on registration order.
        List<String> jobs = scheduler.getScheduledJobs().stream().map(t -> t.getMethodDescription()).sorted().toList();
        assertEquals(List.of("io.torridex.registry.config.RegistryStorageConfigCache#run",
                "io.torridex.registry.downloads.DownloadReaper#run", "io.torridex.registry.mt.TenantReaper#run",
                "io.torridex.registry.services.LogConfigurationService#checkLogLevel"), jobs);
    }

    @Test
    void storedLoggerLevelsAreAppliedAndRestored() {
        String path = "/apis/registry/v2/admin/loggers/io.torridex.test.levels";
        assertEquals(200, call("PUT", path, "{\"level\":\"FINE\"}", "Content-Type", "application/json").statusCode());
        // The unknown level is refused with 400 and does not replace the stored FINE.
        assertEquals(400, call("PUT", path, "{\"level\":\"LOUD\"}", "Content-Type", "application/json").statusCode());
        LogConfigurationService service = Arc.container().instance(LogConfigurationService.class).get();
        // The check runs twice to show that a pass with no change keeps the level.
        service.checkLogLevel();
        service.checkLogLevel();
        assertEquals(Level.FINE, Logger.getLogger("io.torridex.test.levels").getLevel());
        assertEquals(204, call("DELETE", path, null).statusCode());
        service.checkLogLevel();
        // Once the stored level is gone, the next check sets it back to null, so the logger
        // inherits from its parent again.
        assertNull(Logger.getLogger("io.torridex.test.levels").getLevel());
        assertEquals(404, call("DELETE", path, null).statusCode());
    }

    @Test
    void exportDownloadsAreServedUntilTheirTtlPasses() throws InterruptedException {
        String ttl = "/apis/registry/v2/admin/config/properties/registry.download.href.ttl";
        // Running the config cache directly applies the one-second TTL at once.
        call("PUT", ttl, "{\"value\":\"1\"}", "Content-Type", "application/json");
        Arc.container().instance(RegistryStorageConfigCache.class).get().run();
        try {
            String href = json(get("/apis/registry/v2/admin/export?forBrowser=true")).get("href").asText();
            var download = get(href);
            assertEquals(200, download.statusCode());
            // The export is a ZIP archive, and those start with the bytes PK.
            assertTrue(download.body().startsWith("PK"));
            Thread.sleep(1100);
            // After waiting past the TTL, running the reaper directly removes the download, so its
            // link answers 404.
            Arc.container().instance(DownloadReaper.class).get().run();
            assertEquals(404, get(href).statusCode());
        } finally {
            // The property is deleted and the cache refreshed so that later exports get the
            // default TTL.
            call("DELETE", ttl, null);
            Arc.container().instance(RegistryStorageConfigCache.class).get().run();
        }
    }
}
