package io.torridex.registry.content;

/**
 * A provider the RESTEasy deployment loads; it does nothing yet.
 */
public class ContentHandleMessageBodyWriter {
}
