/*
 * Runs one scheduled execution of LogConfigurationService.checkLogLevel. It looks up the bean in
 * the Arc container on every run and reports the outcome as a CompletionStage.
 */
package io.torridex.registry.services;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.ScheduledExecution;
import io.quarkus.scheduler.common.runtime.DefaultInvoker;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Invokes LogConfigurationService.checkLogLevel for the scheduler, as the scheduler build step generates it.
 */
public class LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9 extends DefaultInvoker {

    @Override
    protected CompletionStage<Void> invokeBean(ScheduledExecution execution) {
        try {
            // Any Throwable, including one from the bean lookup, is returned as a failed stage
            // instead of being thrown to the scheduler.
            Arc.container().instance(LogConfigurationService.class).get().checkLogLevel();
            return CompletableFuture.completedStage(null);
        } catch (Throwable t) {
            return CompletableFuture.failedStage(t);
        }
    }
}
