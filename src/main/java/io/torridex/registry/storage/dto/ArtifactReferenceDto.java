package io.torridex.registry.storage.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A reference from one version's content to another artifact version, under the name the content
 * uses for it.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class ArtifactReferenceDto {
    private String groupId;
    private String artifactId;
    private String version;
    private String name;
}
