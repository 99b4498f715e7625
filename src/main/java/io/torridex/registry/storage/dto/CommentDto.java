/*
 * Comment record; Lombok generates accessors, equals, hashCode, toString, builder and both
 * constructors.
 */
package io.torridex.registry.storage.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class CommentDto {
    private String commentId;
    private String value;
    private String createdBy;
    private long createdOn;
}
