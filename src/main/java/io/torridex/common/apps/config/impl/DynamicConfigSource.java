package io.torridex.common.apps.config.impl;

import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Serves the dynamic config values stored through the admin API, each only while its
 * "&lt;name&gt;.dynamic.allow" property is true. Its ordinal puts it above the environment and the
 * system properties, so a stored value takes effect.
 */
public class DynamicConfigSource implements ConfigSource {

    private static volatile Map<String, String> values = Map.of();

    /** Replaces the served values with those last read from storage. */
    public static void setValues(Map<String, String> stored) {
        values = Map.copyOf(stored);
    }

    @Override
    public int getOrdinal() {
        return 450;
    }

    @Override
    public Set<String> getPropertyNames() {
        return values.keySet();
    }

    @Override
    public String getValue(String propertyName) {
        String value = values.get(propertyName);
        if (value == null) {
            return null;
        }
        boolean allowed = ConfigProvider.getConfig().getOptionalValue(propertyName + ".dynamic.allow", Boolean.class)
                .orElse(false);
        return allowed ? value : null;
    }

    @Override
    public String getName() {
        return DynamicConfigSource.class.getSimpleName();
    }
}
