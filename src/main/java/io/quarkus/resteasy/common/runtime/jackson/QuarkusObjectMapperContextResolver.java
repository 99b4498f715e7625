package io.quarkus.resteasy.common.runtime.jackson;

import jakarta.inject.Inject;
import jakarta.ws.rs.ext.ContextResolver;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The Quarkus provider as the RESTEasy build step leaves it: a build adds a no-argument constructor
 * to providers that lack one, so RESTEasy can pick a constructor. The instance RESTEasy uses comes
 * from ArC, made with the ObjectMapper bean.
 */
public class QuarkusObjectMapperContextResolver implements ContextResolver<ObjectMapper> {

    private final ObjectMapper objectMapper;

    public QuarkusObjectMapperContextResolver() {
        this(null);
    }

    @Inject
    public QuarkusObjectMapperContextResolver(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return objectMapper;
    }
}
