package io.torridex.registry.types;

/**
 * A requested item does not exist.
 */
public class NotFoundException extends RegistryException {
    public NotFoundException(String message) {
        super(404, message);
    }
}
