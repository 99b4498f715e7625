package io.torridex.registry.config;

import io.torridex.common.apps.config.impl.DynamicConfigSource;
import io.torridex.registry.storage.RegistryStorage;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

/**
 * Caches the dynamic config values stored through the admin API in the config source that serves
 * them; the scheduler refreshes it every registry.config.refresh.every.
 */
@ApplicationScoped
public class RegistryStorageConfigCache {

    @Inject
    RegistryStorage storage;

    public void run() {
        DynamicConfigSource.setValues(storage.getConfigProperties());
    }
}
