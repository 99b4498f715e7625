package io.torridex.common.apps.auth;

import io.quarkus.security.spi.runtime.AuthorizationController;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Alternative;
import jakarta.interceptor.Interceptor;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Checks authorization only while registry.auth.enabled is on; with authentication off every
 * request runs as anonymous with every role.
 */
@Alternative
@Priority(Interceptor.Priority.LIBRARY_AFTER)
@ApplicationScoped
public class AppAuthorizationController extends AuthorizationController {

    @ConfigProperty(name = "registry.auth.enabled")
    boolean authEnabled;

    @Override
    public boolean isAuthorizationEnabled() {
        return authEnabled;
    }
}
