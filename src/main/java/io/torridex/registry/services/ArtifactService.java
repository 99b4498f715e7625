package io.torridex.registry.services;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

/**
 * Creates artifacts and versions for the REST APIs: reads the request body, applies the rules and
 * stores the result, one creation at a time so that each is checked against the versions before it.
 */
@ApplicationScoped
public class ArtifactService {
    /** The media type of a body that holds the content with its references. */
    public static final String EXTENDED_CONTENT = "application/create.extended+json";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The body of an extended create request. */
    public record ContentCreateRequest(String content, List<ArtifactReferenceDto> references) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    public synchronized ArtifactVersionMetaDataDto createArtifact(String groupId, String artifactId, ArtifactType type,
            ContentWrapperDto content) {
        rules.applyRules(groupId, artifactId, type, content.getContent());
        return storage.createArtifact(groupId, artifactId, type, content);
    }

    public synchronized ArtifactVersionMetaDataDto createArtifactVersion(String groupId, String artifactId, ContentWrapperDto content) {
        ArtifactType type = storage.getLatestArtifactVersion(groupId, artifactId, RegistryStorage.ArtifactRetrievalBehavior.DEFAULT)
                .getType();
        rules.applyRules(groupId, artifactId, type, content.getContent());
        return storage.createArtifactVersion(groupId, artifactId, content);
    }

    /** The content a request body holds: the body itself, or for the extended media type its fields. */
    public static ContentWrapperDto readContent(String contentType, String body) {
        if (contentType != null && contentType.startsWith(EXTENDED_CONTENT)) {
            try {
                ContentCreateRequest request = MAPPER.readValue(body, ContentCreateRequest.class);
                return new ContentWrapperDto(ContentHandle.create(request.content() == null ? "" : request.content()),
                        request.references() == null ? List.of() : request.references());
            } catch (Exception e) {
                throw new InvalidInputException("Invalid extended content: " + e.getMessage());
            }
        }
        return new ContentWrapperDto(ContentHandle.create(body == null ? "" : body), List.of());
    }

    /** A response holding stored content. */
    public static Response contentResponse(ContentWrapperDto content) {
        return Response.ok(content.getContent(), MediaType.APPLICATION_JSON).build();
    }

    /** A response holding the content of a version; "latest" finds it as StorageBehaviorProperties says. */
    public Response versionContent(String groupId, String artifactId, String version) {
        return contentResponse(storage.getContentById(storage.getArtifactVersionMetaData(groupId, artifactId, version).getContentId()));
    }
}
