package io.torridex.registry.types;

/**
 * The rules applied to each new artifact version.
 */
public enum RuleType {
    VALIDITY,
    COMPATIBILITY;

    public static RuleType of(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new InvalidInputException("Unknown rule type: " + name);
        }
    }
}
