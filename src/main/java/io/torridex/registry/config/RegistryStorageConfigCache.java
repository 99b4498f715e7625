package io.torridex.registry.config;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * A scheduled job; it does nothing yet.
 */
@ApplicationScoped
public class RegistryStorageConfigCache {

    public void run() {
    }
}
