package io.torridex.registry.services;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.InvalidInputException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Applies the logger levels stored through the admin API to the running loggers, and gives a logger
 * back the level it had before once its stored level is deleted.
 */
@ApplicationScoped
public class LogConfigurationService {

    @Inject
    RegistryStorage storage;

    /** The levels the loggers had before a stored level replaced them, by logger. */
    private final Map<String, Level> configuredLevels = new HashMap<>();

    public synchronized void checkLogLevel() {
        Map<String, String> stored = storage.getLogLevels();
        stored.forEach((name, level) -> {
            Logger logger = Logger.getLogger(name);
            if (!configuredLevels.containsKey(name)) {
                configuredLevels.put(name, logger.getLevel());
            }
            logger.setLevel(Level.parse(level));
        });
        configuredLevels.keySet().removeIf(name -> {
            if (stored.containsKey(name)) {
                return false;
            }
            Logger.getLogger(name).setLevel(configuredLevels.get(name));
            return true;
        });
    }

    /** Refuses a level name that java.util.logging does not know. */
    public static void validateLevel(String level) {
        try {
            Level.parse(level);
        } catch (RuntimeException e) {
            throw new InvalidInputException("Invalid log level: " + level);
        }
    }

    /** The level a logger uses now, its own or the one it inherits. */
    public static String currentLevel(String name) {
        Logger logger = Logger.getLogger(name);
        while (logger.getLevel() == null && logger.getParent() != null) {
            logger = logger.getParent();
        }
        return logger.getLevel() == null ? null : logger.getLevel().getName();
    }
}
