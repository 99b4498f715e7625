package io.torridex.registry.types;

/**
 * New content breaks a rule.
 */
public class RuleViolationException extends RegistryException {
    public RuleViolationException(String message) {
        super(409, message);
    }
}
