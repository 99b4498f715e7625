package io.torridex.registry.rest;

import jakarta.servlet.http.HttpFilter;

/**
 * Registered by the Undertow deployment; passes every request on for now.
 */
public class RegistryApplicationServletFilter extends HttpFilter {
}
