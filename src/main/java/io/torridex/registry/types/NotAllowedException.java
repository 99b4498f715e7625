package io.torridex.registry.types;

/**
 * The operation is switched off by configuration.
 */
public class NotAllowedException extends RegistryException {
    public NotAllowedException(String message) {
        super(405, message);
    }
}
