package io.torridex.common.apps.config;

import java.util.List;
import java.util.Optional;

/**
 * The configuration properties that may be changed while the registry runs.
 */
public class DynamicConfigPropertyList {

    /** One dynamic property: its name, value type, default and what it does. */
    public record DynamicConfigPropertyDef(String name, Class<?> type, String defaultValue, String description) {
    }

    private final List<DynamicConfigPropertyDef> properties;

    public DynamicConfigPropertyList(List<DynamicConfigPropertyDef> properties) {
        this.properties = List.copyOf(properties);
    }

    public List<DynamicConfigPropertyDef> getDynamicConfigProperties() {
        return properties;
    }

    public Optional<DynamicConfigPropertyDef> getProperty(String name) {
        return properties.stream().filter(p -> p.name().equals(name)).findFirst();
    }
}
