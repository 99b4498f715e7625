package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.types.RegistryException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * What the Confluent-compatible resources share: their JSON shapes, the schema ids they hand out
 * (content ids, or global ids while registry.ccompat.legacy-id-mode.enabled is on) and the
 * registry's mode. A subject is an artifact in the default group.
 */
@ApplicationScoped
public class CCompatSupport {
    static final String GROUP = RegistryStorage.DEFAULT_GROUP;

    public record SchemaReference(String name, String subject, Integer version) {
    }

    public record SchemaContent(String schema, String schemaType, List<SchemaReference> references) {
    }

    public record Schema(String subject, int version, long id, String schema, String schemaType) {
    }

    public record SchemaId(long id) {
    }

    @Inject
    RegistryStorage storage;

    boolean legacyIds() {
        return ConfigProvider.getConfig().getValue("registry.ccompat.legacy-id-mode.enabled", Boolean.class);
    }

    long schemaId(ArtifactVersionMetaDataDto version) {
        return legacyIds() ? version.getGlobalId() : version.getContentId();
    }

    ContentWrapperDto content(long schemaId) {
        return storage.getContentById(legacyIds() ? storage.getArtifactVersionMetaData(schemaId).getContentId() : schemaId);
    }

    Schema schema(ArtifactVersionMetaDataDto version) {
        return new Schema(version.getArtifactId(), Integer.parseInt(version.getVersion()), schemaId(version),
                storage.getContentById(version.getContentId()).getContent().content(), version.getType().name());
    }

    /** Refuses a change while the registry is in READONLY mode. */
    void checkWritable() {
        if ("READONLY".equals(storage.getMode())) {
            throw new RegistryException(422, "The registry is in read-only mode.");
        }
    }
}
