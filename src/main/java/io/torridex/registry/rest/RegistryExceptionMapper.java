package io.torridex.registry.rest;

/**
 * A provider the RESTEasy deployment loads; it does nothing yet.
 */
public class RegistryExceptionMapper {
}
