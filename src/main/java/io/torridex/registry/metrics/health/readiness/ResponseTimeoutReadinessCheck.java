/*
 * Serves as both a JAX-RS filter pair and a readiness check, sharing one set of counters. The
 * request filter stamps a start time, and the response filter counts a slow response once the
 * elapsed time passes timeoutSec. Counting runs in a window that restarts after
 * counterResetWindowDurationSec, and going over errorThreshold within one window marks the check
 * down. The down state is cleared only when call() runs after statusResetWindowDurationSec has
 * passed. Writes to the counters and the readiness call are synchronized on the bean.
 */
package io.torridex.registry.metrics.health.readiness;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Default;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.ext.Provider;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;

/**
 * Times REST responses, and reports the registry not ready once more than errorThreshold of them
 * took over timeoutSec within counterResetWindowDurationSec. It is ready again after
 * statusResetWindowDurationSec. The same bean is the JAX-RS filter and the readiness check.
 */
@Provider
@Readiness
@Default
@ApplicationScoped
public class ResponseTimeoutReadinessCheck implements HealthCheck, ContainerRequestFilter, ContainerResponseFilter {
    private static final String START = ResponseTimeoutReadinessCheck.class.getName() + ".start";

    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold")
    int errorThreshold;

    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.counterResetWindowDurationSec")
    long counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec")
    long statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec")
    long timeoutSec;

    /**
     * Slow responses in the current window.
     */
    private int errorCount;
    /**
     * nanoTime at which the current counting window began.
     */
    private long counterStart;
    /**
     * nanoTime at which the check went down, or -1 while it is up.
     */
    private long downSince = -1;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // Stored as a boxed Long on the request, so concurrent requests keep separate start times.
        requestContext.setProperty(START, System.nanoTime());
    }

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        // Timeouts are compared in nanoseconds, e.g. timeoutSec 10 means more than 10,000,000,000
        // ns elapsed. A request without a start time is ignored.
        if (requestContext.getProperty(START) instanceof Long start && System.nanoTime() - start > timeoutSec * 1_000_000_000L) {
            slowResponse(System.nanoTime());
        }
    }

    private synchronized void slowResponse(long now) {
        // A new window starts on the first slow response or once the old window has expired, and
        // the count resets with it. For example, with a 60 s window, a slow response 61 s after
        // the window began starts a fresh count of 1.
        if (errorCount == 0 || now - counterStart > counterResetWindowDurationSec * 1_000_000_000L) {
            counterStart = now;
            errorCount = 0;
        }
        // With errorThreshold 5, the sixth slow response in one window makes the count 6 and sets
        // downSince; later slow responses leave the existing downSince as it is, and a window
        // reset alone does not bring the check back up.
        if (++errorCount > errorThreshold && downSince < 0) {
            downSince = now;
        }
    }

    @Override
    public synchronized HealthCheckResponse call() {
        // Recovery is only checked here, so the check stays down until a readiness call arrives
        // after the reset period; that call also zeroes the count.
        if (downSince >= 0 && System.nanoTime() - downSince > statusResetWindowDurationSec * 1_000_000_000L) {
            downSince = -1;
            errorCount = 0;
        }
        // Reports up exactly when downSince is negative, and exposes the current count as data.
        return HealthCheckResponse.named(ResponseTimeoutReadinessCheck.class.getSimpleName()).status(downSince < 0)
                .withData("errorCount", errorCount).build();
    }
}
