/*
 * Reads one boolean setting and turns it into the retrieval behavior that storage uses whenever a
 * version is requested as "latest".
 */
package io.torridex.registry.storage;

import io.torridex.common.apps.config.Info;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Storage settings: whether "latest" skips versions in the DISABLED state.
 */
@ApplicationScoped
public class StorageBehaviorProperties {

    /**
     * Defaults to true, so unless the property is set to false, "latest" skips DISABLED versions.
     */
    @Inject
    @Info(category = "store", description = "Skip artifact versions with DISABLED state when retrieving latest artifact version", availableSince = "2.4.2-SNAPSHOT")
    @ConfigProperty(name = "artifacts.skip.disabled.latest", defaultValue = "true")
    boolean skipLatestDisabledArtifacts;

    public RegistryStorage.ArtifactRetrievalBehavior getDefaultArtifactRetrievalBehavior() {
        // true maps to SKIP_DISABLED_LATEST and false maps to DEFAULT.
        return skipLatestDisabledArtifacts ? RegistryStorage.ArtifactRetrievalBehavior.SKIP_DISABLED_LATEST
                : RegistryStorage.ArtifactRetrievalBehavior.DEFAULT;
    }

    @Override
    public String toString() {
        // Names the bean's single setting, so the value it was configured with shows up in logs.
        return "StorageBehaviorProperties[skipLatestDisabledArtifacts=" + skipLatestDisabledArtifacts + "]";
    }
}
