package io.torridex.registry.services;

import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * The registry's own config source. It holds no values yet: none of its properties is read.
 */
public class RegistryConfigSource implements ConfigSource {

    @Override
    public Set<String> getPropertyNames() {
        return Set.of();
    }

    @Override
    public String getValue(String propertyName) {
        return null;
    }

    @Override
    public String getName() {
        return RegistryConfigSource.class.getSimpleName();
    }
}
