package io.torridex.registry.types;

/**
 * An error the REST APIs answer with the HTTP status it carries.
 */
public class RegistryException extends RuntimeException {
    private final int status;

    public RegistryException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
