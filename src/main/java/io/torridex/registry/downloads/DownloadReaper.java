package io.torridex.registry.downloads;

import io.torridex.registry.storage.RegistryStorage;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

/**
 * Deletes the downloads whose time to live has passed; the scheduler runs it every
 * registry.downloads.reaper.every.
 */
@ApplicationScoped
public class DownloadReaper {

    @Inject
    RegistryStorage storage;

    public void run() {
        storage.deleteExpiredDownloads(System.currentTimeMillis());
    }
}
