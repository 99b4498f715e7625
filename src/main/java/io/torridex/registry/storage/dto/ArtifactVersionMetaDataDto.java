package io.torridex.registry.storage.dto;

import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One version of an artifact: where it sits, its ids, type, state and creation.
 */
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Data
public class ArtifactVersionMetaDataDto {
    private String groupId;
    private String artifactId;
    private String version;
    private long globalId;
    private long contentId;
    private ArtifactType type;
    private ArtifactState state;
    private String createdBy;
    private long createdOn;
}
