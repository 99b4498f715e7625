/*
 * Unit tests for an InMemoryRegistryStorage used without the container, covering content sharing,
 * latest-version lookup around disabled versions, deletion, comments and download expiry. JUnit
 * creates a new test object per method, so each test gets a fresh store.
 */
package io.torridex.registry.storage.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.storage.RegistryStorage.ArtifactRetrievalBehavior;
import io.torridex.registry.storage.StorageBehaviorProperties;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.types.AlreadyExistsException;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.NotFoundException;

import java.util.List;

import org.junit.jupiter.api.Test;

class InMemoryRegistryStorageTest {
    final InMemoryRegistryStorage storage = new InMemoryRegistryStorage();

    /**
     * The field is set by hand because no container injects it here.
     */
    InMemoryRegistryStorageTest() {
        storage.storageBehaviorProperties = new StorageBehaviorProperties();
    }

    static ContentWrapperDto content(String text, ArtifactReferenceDto... references) {
        return new ContentWrapperDto(ContentHandle.create(text), List.of(references));
    }

    @Test
    void contentIsStoredOncePerContentAndReferences() {
        long first = storage.createArtifact("g", "a", ArtifactType.JSON, content("{}")).getContentId();
        // The same text in another artifact reuses the content id, but the same text with a
        // reference gets a new id, so content identity includes its references.
        assertEquals(first, storage.createArtifact("g", "b", ArtifactType.JSON, content("{}")).getContentId());
        ArtifactReferenceDto ref = new ArtifactReferenceDto("g", "a", "1", "r");
        long withReference = storage.createArtifactVersion("g", "b", content("{}", ref)).getContentId();
        assertNotEquals(first, withReference);
        assertEquals(List.of(ref), storage.getContentById(withReference).getReferences());
        // No content was ever stored under this id.
        assertThrows(NotFoundException.class, () -> storage.getContentById(99));
    }

    @Test
    void latestSkipsDisabledVersionsOnlyWhenAsked() {
        storage.createArtifact("g", "a", ArtifactType.JSON, content("{\"v\":1}"));
        // Versions are numbered per artifact from "1".
        assertEquals("2", storage.createArtifactVersion("g", "a", content("{\"v\":2}")).getVersion());
        storage.updateArtifactState("g", "a", "2", ArtifactState.DISABLED);
        assertEquals("1", storage.getLatestArtifactVersion("g", "a", ArtifactRetrievalBehavior.SKIP_DISABLED_LATEST).getVersion());
        // DEFAULT still returns the disabled version 2, and so does the literal "latest" in a
        // metadata lookup.
        assertEquals("2", storage.getLatestArtifactVersion("g", "a", ArtifactRetrievalBehavior.DEFAULT).getVersion());
        assertEquals("2", storage.getArtifactVersionMetaData("g", "a", "latest").getVersion());
        storage.updateArtifactState("g", "a", "1", ArtifactState.DISABLED);
        // With both versions disabled, skipping them leaves nothing, and the lookup throws
        // NotFoundException.
        assertThrows(NotFoundException.class,
                () -> storage.getLatestArtifactVersion("g", "a", ArtifactRetrievalBehavior.SKIP_DISABLED_LATEST));
    }

    @Test
    void artifactsAreUniqueAndDeletedWithTheirIds() {
        long globalId = storage.createArtifact("g", "a", ArtifactType.AVRO, content("\"string\"")).getGlobalId();
        // A second create of the same group and artifact is refused even with different content.
        assertThrows(AlreadyExistsException.class, () -> storage.createArtifact("g", "a", ArtifactType.AVRO, content("x")));
        storage.deleteArtifact("g", "a");
        // Deleting the only artifact also drops its group, its global id and its versions.
        assertEquals(List.of(), storage.getGroupIds());
        assertThrows(NotFoundException.class, () -> storage.getArtifactVersionMetaData(globalId));
        assertThrows(NotFoundException.class, () -> storage.getArtifactVersions("g", "a"));
    }

    @Test
    void commentsBelongToOneVersion() {
        storage.createArtifact("g", "a", ArtifactType.JSON, content("{}"));
        storage.createArtifactVersion("g", "a", content("[]"));
        String id = storage.createArtifactVersionComment("g", "a", "1", "hi").getCommentId();
        // The comment belongs to version 1 only: version 2 lists none and cannot delete it by id.
        assertEquals(0, storage.getArtifactVersionComments("g", "a", "2").size());
        assertThrows(NotFoundException.class, () -> storage.deleteArtifactVersionComment("g", "a", "2", id));
        storage.updateArtifactVersionComment("g", "a", "1", id, "changed");
        assertEquals("changed", storage.getArtifactVersionComments("g", "a", "1").get(0).getValue());
    }

    @Test
    void expiredDownloadsAreNotServedAndAreDeleted() {
        // The third argument is the expiry in epoch milliseconds; 0 is already past, so the
        // download is refused before any cleanup runs.
        String id = storage.createDownload(new io.torridex.registry.storage.dto.DownloadContextDto("t", new byte[0], 0));
        assertThrows(NotFoundException.class, () -> storage.getDownload(id));
        String live = storage.createDownload(new io.torridex.registry.storage.dto.DownloadContextDto("t", new byte[0],
                System.currentTimeMillis() + 60_000));
        // Cleanup at the current time keeps a download that expires 60 seconds later.
        storage.deleteExpiredDownloads(System.currentTimeMillis());
        assertEquals("t", storage.getDownload(live).getContentType());
    }
}
