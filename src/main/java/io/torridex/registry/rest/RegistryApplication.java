package io.torridex.registry.rest;

import jakarta.ws.rs.core.Application;

/**
 * The JAX-RS application; its resources and providers are named in the servlet init parameters.
 */
public class RegistryApplication extends Application {
}
