package io.torridex.registry.types;

/**
 * A request holds a value the registry cannot take.
 */
public class InvalidInputException extends RegistryException {
    public InvalidInputException(String message) {
        super(400, message);
    }
}
