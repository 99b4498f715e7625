package io.torridex.registry.storage;

/**
 * The registry's storage.
 */
public interface RegistryStorage {

    /**
     * How the latest version of an artifact is found: DEFAULT takes the newest version,
     * SKIP_DISABLED_LATEST the newest one that is not DISABLED.
     */
    enum ArtifactRetrievalBehavior {
        DEFAULT,
        SKIP_DISABLED_LATEST
    }
}
