package io.torridex.registry.types;

/**
 * The kinds of content the registry holds.
 */
public enum ArtifactType {
    AVRO,
    JSON;

    /** The type named by a request, AVRO when none is named. */
    public static ArtifactType of(String name) {
        if (name == null || name.isBlank()) {
            return AVRO;
        }
        try {
            return valueOf(name.trim().toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new InvalidInputException("Unsupported artifact type: " + name);
        }
    }
}
