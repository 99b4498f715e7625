package io.torridex.registry.storage.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A group of artifacts: its description, the format of its schemas, and when it was created and last
 * changed (epoch milliseconds).
 */
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Data
public class GroupMetaDataDto {
    private String groupId;
    private String description;
    private String format;
    private long createdOn;
    private long modifiedOn;
}
