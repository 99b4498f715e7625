package io.torridex.registry.metrics;

/**
 * A provider the RESTEasy deployment loads; it does nothing yet.
 */
public class RestMetricsResponseFilter {
}
