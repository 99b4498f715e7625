package io.torridex.registry.types;

/**
 * An item to create exists already.
 */
public class AlreadyExistsException extends RegistryException {
    public AlreadyExistsException(String message) {
        super(409, message);
    }
}
