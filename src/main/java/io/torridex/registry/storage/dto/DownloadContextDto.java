package io.torridex.registry.storage.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A stored download: its bytes, their media type, and when it expires (epoch milliseconds).
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class DownloadContextDto {
    private String contentType;
    private byte[] content;
    private long expiresOn;
}
