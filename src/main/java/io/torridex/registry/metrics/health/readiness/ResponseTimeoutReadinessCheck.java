package io.torridex.registry.metrics.health.readiness;

/**
 * A provider the RESTEasy deployment loads; it does nothing yet.
 */
public class ResponseTimeoutReadinessCheck {
}
