package io.torridex.common.apps.logging.audit;

/**
 * A provider the RESTEasy deployment loads; it does nothing yet.
 */
public class HttpRequestsAuditFilter {
}
