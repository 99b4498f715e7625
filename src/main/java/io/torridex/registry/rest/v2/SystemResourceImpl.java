/*
 * Reports the registry's name, description, version and build date. Each is injected from
 * configuration when the bean is created and returned unchanged on every call.
 */
package io.torridex.registry.rest.v2;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * What this registry is.
 */
@ApplicationScoped
@Path("/apis/registry/v2/system")
@Produces(MediaType.APPLICATION_JSON)
public class SystemResourceImpl {

    public record SystemInfo(String name, String description, String version, String builtOn) {
    }

    /**
     * These properties have no default, so under MicroProfile Config rules a missing one makes
     * injection fail.
     */
    @ConfigProperty(name = "registry.name")
    String name;

    @ConfigProperty(name = "registry.description")
    String description;

    @ConfigProperty(name = "registry.version")
    String version;

    @ConfigProperty(name = "registry.date")
    String date;

    @GET
    @Path("info")
    public SystemInfo getSystemInfo() {
        return new SystemInfo(name, description, version, date);
    }
}
