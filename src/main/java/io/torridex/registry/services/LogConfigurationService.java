package io.torridex.registry.services;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * A scheduled job; it does nothing yet.
 */
@ApplicationScoped
public class LogConfigurationService {

    public void checkLogLevel() {
    }
}
