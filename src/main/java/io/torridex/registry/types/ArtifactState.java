package io.torridex.registry.types;

/**
 * The state of an artifact version.
 */
public enum ArtifactState {
    ENABLED,
    DISABLED,
    DEPRECATED
}
