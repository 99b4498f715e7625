package io.torridex.registry.ui.servlets;

import jakarta.servlet.http.HttpFilter;

/**
 * Registered by the Undertow deployment; passes every request on for now.
 */
public class ResourceCacheControlFilter extends HttpFilter {
}
