/*
 * Builds one zip archive of every stored artifact version in memory and returns it as a byte
 * array. It walks the storage's groups, then each group's artifacts, then each artifact's
 * versions, and gives every version two entries: its metadata serialized by Jackson and its raw
 * content bytes.
 */
package io.torridex.registry.services;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes every artifact version into a zip: for each one its metadata as JSON and its content, under
 * groups/{groupId}/artifacts/{artifactId}/versions/{version}/.
 */
@ApplicationScoped
public class ExportService {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    RegistryStorage storage;

    public byte[] exportZip() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The zip has to be closed before toByteArray is called, because closing writes the
        // archive's central directory; that is why the try-with-resources ends before the return.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String groupId : storage.getGroupIds()) {
                for (String artifactId : storage.getArtifactIds(groupId)) {
                    for (ArtifactVersionMetaDataDto version : storage.getArtifactVersions(groupId, artifactId)) {
                        // For example, group "g", artifact "a" and version "2" give the entries
                        // groups/g/artifacts/a/versions/2/meta.json and
                        // groups/g/artifacts/a/versions/2/content.
                        String dir = "groups/" + groupId + "/artifacts/" + artifactId + "/versions/" + version.getVersion() + "/";
                        // putNextEntry closes the entry that is still open, so no explicit
                        // closeEntry is needed between the two writes.
                        zip.putNextEntry(new ZipEntry(dir + "meta.json"));
                        zip.write(MAPPER.writeValueAsBytes(version));
                        zip.putNextEntry(new ZipEntry(dir + "content"));
                        zip.write(storage.getContentById(version.getContentId()).getContent().bytes());
                    }
                }
            }
        } catch (IOException e) {
            // Jackson's write errors are IOExceptions too, so they are caught here and rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
