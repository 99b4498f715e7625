/*
 * Runs DownloadReaper.run on each scheduled execution and hands the result to the scheduler as a
 * completion stage. Normal return gives a completed stage, and any throwable gives a failed one.
 */
package io.torridex.registry.downloads;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.ScheduledExecution;
import io.quarkus.scheduler.common.runtime.DefaultInvoker;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Invokes DownloadReaper.run for the scheduler, as the scheduler build step generates it.
 */
public class DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de extends DefaultInvoker {

    @Override
    protected CompletionStage<Void> invokeBean(ScheduledExecution execution) {
        try {
            // The bean is fetched from the Arc container on each run and called on the current
            // thread, so the reaping is finished before a stage is returned.
            Arc.container().instance(DownloadReaper.class).get().run();
            return CompletableFuture.completedStage(null);
        } catch (Throwable t) {
            // Errors are caught along with exceptions, so the failure reaches the scheduler
            // through the stage rather than being thrown.
            return CompletableFuture.failedStage(t);
        }
    }
}
