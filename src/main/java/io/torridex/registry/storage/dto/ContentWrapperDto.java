/*
 * Pairs a content handle with the artifact references it carries; Lombok supplies both
 * constructors, the builder, equals, hashCode and toString over these two fields, while the
 * accessors are written here.
 */
package io.torridex.registry.storage.dto;

import io.torridex.registry.content.ContentHandle;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class ContentWrapperDto {

    private ContentHandle content;
    private List<ArtifactReferenceDto> references;

    public ContentHandle getContent() {
        return content;
    }

    public void setContent(ContentHandle content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this object.
     */
    public List<ArtifactReferenceDto> getReferences() {
        return references;
    }

    public void setReferences(List<ArtifactReferenceDto> references) {
        this.references = references;
    }

}
