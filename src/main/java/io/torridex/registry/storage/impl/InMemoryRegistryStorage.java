/*
 * Keeps all of the registry's data in memory. Groups, artifacts, versions, content, comments and
 * rules are read and changed only inside synchronized methods, so a create or delete that touches
 * several maps happens as one step. A version's metadata object is shared between its artifact's
 * version list and the global-id index, so a change made through one is seen through the other.
 * Every method copies DTOs before returning them, except getContentById and getContentByHash, so
 * callers cannot alter the stored metadata. Role mappings, config, log levels, exporters and
 * downloads live in concurrent maps that are accessed without the lock.
 */
package io.torridex.registry.storage.impl;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.StorageBehaviorProperties;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.CommentDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.storage.dto.DownloadContextDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.storage.dto.RoleMappingDto;
import io.torridex.registry.types.AlreadyExistsException;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.NotFoundException;
import io.torridex.registry.types.RuleType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry's storage in plain Java collections. Artifacts, versions, content and comments
 * change together under this object's lock; the other stores are concurrent maps.
 */
@ApplicationScoped
public class InMemoryRegistryStorage implements RegistryStorage {

    /**
     * Used only to decide which behavior "latest" follows when a version is looked up by name.
     */
    @Inject
    StorageBehaviorProperties storageBehaviorProperties;

    /** An artifact: its type, its versions oldest first, the comments of each version by global id, and its rules. */
    private record Artifact(ArtifactType type, List<ArtifactVersionMetaDataDto> versions, Map<Long, List<CommentDto>> comments,
            Map<RuleType, String> rules) {
    }

    /**
     * Artifacts by artifact id inside each group id; TreeMaps, so group and artifact ids come back
     * in sorted order. A group's entry is removed once its last artifact is deleted.
     */
    private final Map<String, Map<String, Artifact>> groups = new TreeMap<>();
    /**
     * Groups given a description or format through setGroupMetaData; a group may be here without
     * having any artifacts.
     */
    private final Map<String, GroupMetaDataDto> groupMetaData = new TreeMap<>();
    /**
     * The same objects as in the artifacts' version lists, indexed by global id.
     */
    private final Map<Long, ArtifactVersionMetaDataDto> versionsByGlobalId = new HashMap<>();
    private final Map<Long, ContentWrapperDto> contents = new HashMap<>();
    /**
     * Keyed by the content hash followed by the references' string form, so the same bytes with
     * different references get separate ids.
     */
    private final Map<String, Long> contentIdsByKey = new HashMap<>();
    /**
     * The first content id stored for each hash, whatever references that content had.
     */
    private final Map<String, Long> contentIdsByHash = new HashMap<>();
    /**
     * These counters start at 1 and are only incremented while the lock is held, so every id is
     * unique for the life of this object.
     */
    private long nextGlobalId = 1;
    private long nextContentId = 1;
    private long nextCommentId = 1;

    /**
     * An EnumMap, which is not thread-safe, so it is used only inside synchronized methods.
     */
    private final Map<RuleType, String> globalRules = new EnumMap<>(RuleType.class);
    private final Map<String, RoleMappingDto> roleMappings = new ConcurrentHashMap<>();
    private final Map<String, String> configProperties = new ConcurrentHashMap<>();
    private final Map<String, String> logLevels = new ConcurrentHashMap<>();
    private final Map<String, DownloadContextDto> downloads = new ConcurrentHashMap<>();
    private final Map<String, String> exporters = new ConcurrentHashMap<>();
    /**
     * volatile so that a mode set on one thread is visible to others without the lock.
     */
    private volatile String mode = "READWRITE";

    @Override
    public synchronized ArtifactVersionMetaDataDto createArtifact(String groupId, String artifactId, ArtifactType type,
            ContentWrapperDto content) {
        // The group map is created if it is missing. It cannot be left empty by the duplicate
        // check that follows, because a group that already holds the artifact necessarily exists.
        Map<String, Artifact> group = groups.computeIfAbsent(groupId, g -> new TreeMap<>());
        if (group.containsKey(artifactId)) {
            throw new AlreadyExistsException("An artifact with ID '" + artifactId + "' in group '" + groupId + "' already exists.");
        }
        group.put(artifactId, new Artifact(type, new ArrayList<>(), new HashMap<>(), new EnumMap<>(RuleType.class)));
        // The call re-enters this object's lock, so the new artifact and its first version appear
        // together.
        return createArtifactVersion(groupId, artifactId, content);
    }

    @Override
    public synchronized ArtifactVersionMetaDataDto createArtifactVersion(String groupId, String artifactId, ContentWrapperDto content) {
        Artifact artifact = artifact(groupId, artifactId);
        List<ArtifactVersionMetaDataDto> versions = artifact.versions();
        // The next version is the last version's number plus one. For example, versions "1" and
        // "2" give "3"; if "2" is deleted, the last one is "1", so the next is "2" again. Every
        // version name here is numeric, which parseLong relies on.
        String version = String.valueOf(versions.isEmpty() ? 1 : Long.parseLong(versions.get(versions.size() - 1).getVersion()) + 1);
        ArtifactVersionMetaDataDto created = ArtifactVersionMetaDataDto.builder().groupId(groupId).artifactId(artifactId)
                .version(version).globalId(nextGlobalId++).contentId(storeContent(content)).type(artifact.type())
                .state(ArtifactState.ENABLED).createdBy("").createdOn(System.currentTimeMillis()).build();
        versions.add(created);
        versionsByGlobalId.put(created.getGlobalId(), created);
        // The stored object stays shared with versionsByGlobalId; the caller gets a copy.
        return created.toBuilder().build();
    }

    /** Stores content once for each distinct pair of bytes and references, and answers its id. */
    private long storeContent(ContentWrapperDto content) {
        // A null reference list counts as empty. The list is copied so that later changes to the
        // caller's list do not alter the stored content or its key.
        List<ArtifactReferenceDto> references = content.getReferences() == null ? List.of() : List.copyOf(content.getReferences());
        String hash = content.getContent().sha256();
        // When two versions have equal bytes and no references, both build the key "<hash>[]" and
        // share one content id and one stored wrapper.
        return contentIdsByKey.computeIfAbsent(hash + references, key -> {
            long id = nextContentId++;
            contents.put(id, new ContentWrapperDto(content.getContent(), references));
            contentIdsByHash.putIfAbsent(hash, id);
            return id;
        });
    }

    private Artifact artifact(String groupId, String artifactId) {
        // A missing group and a missing artifact both lead to the same NotFoundException.
        Artifact artifact = groups.getOrDefault(groupId, Map.of()).get(artifactId);
        if (artifact == null) {
            throw new NotFoundException("No artifact with ID '" + artifactId + "' in group '" + groupId + "' was found.");
        }
        return artifact;
    }

    private ArtifactVersionMetaDataDto version(String groupId, String artifactId, String version) {
        if (LATEST.equals(version)) {
            // The latest version is looked up again by global id so that the stored object is
            // returned rather than the copy; updateArtifactState and deleteArtifactVersion depend
            // on receiving that stored object.
            return versionsByGlobalId.get(getLatestArtifactVersion(groupId, artifactId,
                    storageBehaviorProperties.getDefaultArtifactRetrievalBehavior()).getGlobalId());
        }
        return artifact(groupId, artifactId).versions().stream().filter(v -> v.getVersion().equals(version)).findFirst()
                .orElseThrow(() -> new NotFoundException("No version '" + version + "' of artifact '" + artifactId
                        + "' in group '" + groupId + "' was found."));
    }

    @Override
    public synchronized List<String> getGroupIds() {
        // The union of groups that hold artifacts and groups that only have metadata, sorted and
        // without duplicates.
        TreeSet<String> ids = new TreeSet<>(groups.keySet());
        ids.addAll(groupMetaData.keySet());
        return List.copyOf(ids);
    }

    @Override
    public synchronized GroupMetaDataDto setGroupMetaData(String groupId, String description, String format) {
        long now = System.currentTimeMillis();
        // createdOn is set only when the group's metadata is first created; later calls change
        // only the description, the format and modifiedOn.
        GroupMetaDataDto group = groupMetaData.computeIfAbsent(groupId, id -> GroupMetaDataDto.builder().groupId(id).createdOn(now).build());
        group.setDescription(description);
        group.setFormat(format);
        group.setModifiedOn(now);
        return group.toBuilder().build();
    }

    @Override
    public synchronized GroupMetaDataDto getGroupMetaData(String groupId) {
        GroupMetaDataDto group = groupMetaData.get(groupId);
        if (group != null) {
            return group.toBuilder().build();
        }
        // A group without metadata is dated by its oldest artifact: if its artifacts' first
        // versions were created at 100 and 250, both createdOn and modifiedOn are 100. A group
        // with no artifacts and no metadata is not found.
        long createdOn = groups.getOrDefault(groupId, Map.of()).values().stream()
                .mapToLong(a -> a.versions().get(0).getCreatedOn()).min()
                .orElseThrow(() -> new NotFoundException("No group '" + groupId + "' was found."));
        return GroupMetaDataDto.builder().groupId(groupId).createdOn(createdOn).modifiedOn(createdOn).build();
    }

    @Override
    public synchronized void deleteGroup(String groupId) {
        // Called only for its NotFoundException, so that deleting an unknown group fails before
        // anything is removed.
        getGroupMetaData(groupId);
        // getArtifactIds returns a copy, so artifacts can be deleted while the loop iterates over
        // it.
        getArtifactIds(groupId).forEach(artifactId -> deleteArtifact(groupId, artifactId));
        groupMetaData.remove(groupId);
    }

    @Override
    public synchronized List<String> getArtifactIds(String groupId) {
        return List.copyOf(groups.getOrDefault(groupId, Map.of()).keySet());
    }

    @Override
    public synchronized void deleteArtifact(String groupId, String artifactId) {
        Artifact artifact = artifact(groupId, artifactId);
        // The artifact's comments and rules live in its record, so they are dropped with it; only
        // the global-id index has to be cleared separately.
        artifact.versions().forEach(v -> versionsByGlobalId.remove(v.getGlobalId()));
        Map<String, Artifact> group = groups.get(groupId);
        group.remove(artifactId);
        if (group.isEmpty()) {
            groups.remove(groupId);
        }
    }

    @Override
    public synchronized void deleteArtifactVersion(String groupId, String artifactId, String version) {
        Artifact artifact = artifact(groupId, artifactId);
        // Resolves "latest" as well, and returns the stored object that remove at 835 needs.
        ArtifactVersionMetaDataDto deleted = version(groupId, artifactId, version);
        // Deleting an artifact's only version deletes the whole artifact, so no artifact is ever
        // left without versions.
        if (artifact.versions().size() == 1) {
            deleteArtifact(groupId, artifactId);
            return;
        }
        artifact.versions().remove(deleted);
        artifact.comments().remove(deleted.getGlobalId());
        versionsByGlobalId.remove(deleted.getGlobalId());
    }

    @Override
    public synchronized List<ArtifactVersionMetaDataDto> getArtifactVersions(String groupId, String artifactId) {
        return artifact(groupId, artifactId).versions().stream().map(v -> v.toBuilder().build()).toList();
    }

    @Override
    public synchronized ArtifactVersionMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, String version) {
        return version(groupId, artifactId, version).toBuilder().build();
    }

    @Override
    public synchronized ArtifactVersionMetaDataDto getLatestArtifactVersion(String groupId, String artifactId,
            ArtifactRetrievalBehavior behavior) {
        List<ArtifactVersionMetaDataDto> versions = artifact(groupId, artifactId).versions();
        // Walks from newest to oldest. With versions 1 ENABLED, 2 DISABLED and 3 DISABLED, DEFAULT
        // returns 3 and SKIP_DISABLED_LATEST returns 1; if every version is DISABLED,
        // SKIP_DISABLED_LATEST finds none and throws.
        for (int i = versions.size() - 1; i >= 0; i--) {
            ArtifactVersionMetaDataDto v = versions.get(i);
            if (behavior == ArtifactRetrievalBehavior.DEFAULT || v.getState() != ArtifactState.DISABLED) {
                return v.toBuilder().build();
            }
        }
        throw new NotFoundException("Artifact '" + artifactId + "' in group '" + groupId + "' has no enabled version.");
    }

    @Override
    public synchronized ArtifactVersionMetaDataDto getArtifactVersionMetaData(long globalId) {
        ArtifactVersionMetaDataDto version = versionsByGlobalId.get(globalId);
        if (version == null) {
            throw new NotFoundException("No artifact version with global ID " + globalId + " was found.");
        }
        return version.toBuilder().build();
    }

    @Override
    public synchronized void updateArtifactState(String groupId, String artifactId, String version, ArtifactState state) {
        // Changes the shared stored object, so the new state shows in the version list and the
        // global-id index alike.
        version(groupId, artifactId, version).setState(state);
    }

    @Override
    public synchronized ContentWrapperDto getContentById(long contentId) {
        ContentWrapperDto content = contents.get(contentId);
        if (content == null) {
            throw new NotFoundException("No content with ID " + contentId + " was found.");
        }
        return content;
    }

    @Override
    public synchronized ContentWrapperDto getContentByHash(String contentHash) {
        Long contentId = contentIdsByHash.get(contentHash);
        if (contentId == null) {
            throw new NotFoundException("No content with hash " + contentHash + " was found.");
        }
        // Every hash in contentIdsByHash was stored in contents in the same step.
        return contents.get(contentId);
    }

    @Override
    public synchronized List<ArtifactVersionMetaDataDto> searchArtifacts(String name, String groupId) {
        List<ArtifactVersionMetaDataDto> found = new ArrayList<>();
        groups.forEach((g, artifacts) -> artifacts.forEach((a, artifact) -> {
            // Both filters are optional: null matches everything, and the name matches
            // case-insensitively anywhere in the artifact id.
            if ((groupId == null || groupId.equals(g)) && (name == null || a.toLowerCase().contains(name.toLowerCase()))) {
                // Always uses DEFAULT, so a search result can be a DISABLED version.
                found.add(getLatestArtifactVersion(g, a, ArtifactRetrievalBehavior.DEFAULT));
            }
        }));
        return found;
    }

    private List<CommentDto> comments(String groupId, String artifactId, String version) {
        long globalId = version(groupId, artifactId, version).getGlobalId();
        // A version's comment list is created on first use and keyed by global id, so "latest"
        // attaches comments to whichever version it resolves to at the time of the call.
        return artifact(groupId, artifactId).comments().computeIfAbsent(globalId, id -> new ArrayList<>());
    }

    private CommentDto comment(String groupId, String artifactId, String version, String commentId) {
        return comments(groupId, artifactId, version).stream().filter(c -> c.getCommentId().equals(commentId)).findFirst()
                .orElseThrow(() -> new NotFoundException("No comment with ID " + commentId + " was found."));
    }

    @Override
    public synchronized CommentDto createArtifactVersionComment(String groupId, String artifactId, String version, String value) {
        // Comment ids come from one counter shared by all versions, so ids are unique across the
        // registry.
        CommentDto comment = CommentDto.builder().commentId(String.valueOf(nextCommentId++)).value(value).createdBy("")
                .createdOn(System.currentTimeMillis()).build();
        comments(groupId, artifactId, version).add(comment);
        return copy(comment);
    }

    @Override
    public synchronized List<CommentDto> getArtifactVersionComments(String groupId, String artifactId, String version) {
        return comments(groupId, artifactId, version).stream().map(InMemoryRegistryStorage::copy).toList();
    }

    private static CommentDto copy(CommentDto c) {
        return new CommentDto(c.getCommentId(), c.getValue(), c.getCreatedBy(), c.getCreatedOn());
    }

    private static RoleMappingDto copy(RoleMappingDto m) {
        return new RoleMappingDto(m.getPrincipalId(), m.getRole(), m.getPrincipalName());
    }

    @Override
    public synchronized void updateArtifactVersionComment(String groupId, String artifactId, String version, String commentId,
            String value) {
        // Changes the stored comment in place; callers only ever hold copies.
        comment(groupId, artifactId, version, commentId).setValue(value);
    }

    @Override
    public synchronized void deleteArtifactVersionComment(String groupId, String artifactId, String version, String commentId) {
        // comments removes the matching comment from the list that comment searched.
        comments(groupId, artifactId, version).remove(comment(groupId, artifactId, version, commentId));
    }

    @Override
    public synchronized Map<RuleType, String> getGlobalRules() {
        // Immutable snapshots, so callers never iterate the EnumMap outside the lock.
        return Map.copyOf(globalRules);
    }

    @Override
    public synchronized void createGlobalRule(RuleType type, String config) {
        // putIfAbsent returns the existing config when the rule is already present, and that is
        // treated as a duplicate.
        if (globalRules.putIfAbsent(type, config) != null) {
            throw new AlreadyExistsException("A rule named '" + type + "' already exists.");
        }
    }

    @Override
    public synchronized void updateGlobalRule(RuleType type, String config) {
        // replace returns null when the rule is absent, so an update cannot create a rule.
        if (globalRules.replace(type, config) == null) {
            throw new NotFoundException("No rule named '" + type + "' was found.");
        }
    }

    @Override
    public synchronized void deleteGlobalRule(RuleType type) {
        if (globalRules.remove(type) == null) {
            throw new NotFoundException("No rule named '" + type + "' was found.");
        }
    }

    @Override
    public synchronized Map<RuleType, String> getArtifactRules(String groupId, String artifactId) {
        return Map.copyOf(artifact(groupId, artifactId).rules());
    }

    @Override
    public synchronized void setArtifactRule(String groupId, String artifactId, RuleType type, String config) {
        Map<RuleType, String> rules = artifact(groupId, artifactId).rules();
        if (config == null) {
            rules.remove(type);
        } else {
            rules.put(type, config);
        }
    }

    @Override
    public String getMode() {
        return mode;
    }

    @Override
    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public Map<String, String> getExporters() {
        // A sorted snapshot by exporter name.
        return new TreeMap<>(exporters);
    }

    @Override
    public void setExporter(String name, String definition) {
        exporters.put(name, definition);
    }

    @Override
    public void deleteExporter(String name) {
        if (exporters.remove(name) == null) {
            throw new NotFoundException("No exporter named '" + name + "' was found.");
        }
    }

    @Override
    public List<RoleMappingDto> getRoleMappings() {
        // Snapshots the map into a TreeMap so that mappings come back sorted by principal id, and
        // copies each one.
        return new TreeMap<>(roleMappings).values().stream().map(InMemoryRegistryStorage::copy).toList();
    }

    @Override
    public void createRoleMapping(RoleMappingDto mapping) {
        // A copy is stored, so later changes to the caller's object do not reach storage.
        if (roleMappings.putIfAbsent(mapping.getPrincipalId(), copy(mapping)) != null) {
            throw new AlreadyExistsException("A role mapping for principal '" + mapping.getPrincipalId() + "' already exists.");
        }
    }

    @Override
    public RoleMappingDto getRoleMapping(String principalId) {
        RoleMappingDto mapping = roleMappings.get(principalId);
        if (mapping == null) {
            throw new NotFoundException("No role mapping for principal '" + principalId + "' was found.");
        }
        return copy(mapping);
    }

    @Override
    public void updateRoleMapping(String principalId, String role) {
        // computeIfPresent replaces the mapping atomically with a new object that keeps the
        // principal name; a null result means no mapping existed.
        if (roleMappings.computeIfPresent(principalId, (id, m) -> new RoleMappingDto(id, role, m.getPrincipalName())) == null) {
            throw new NotFoundException("No role mapping for principal '" + principalId + "' was found.");
        }
    }

    @Override
    public void deleteRoleMapping(String principalId) {
        if (roleMappings.remove(principalId) == null) {
            throw new NotFoundException("No role mapping for principal '" + principalId + "' was found.");
        }
    }

    @Override
    public Map<String, String> getConfigProperties() {
        return Map.copyOf(configProperties);
    }

    @Override
    public void setConfigProperty(String name, String value) {
        configProperties.put(name, value);
    }

    @Override
    public void deleteConfigProperty(String name) {
        // Unlike deleteLogLevel, removing an unknown property is not an error.
        configProperties.remove(name);
    }

    @Override
    public Map<String, String> getLogLevels() {
        return Map.copyOf(logLevels);
    }

    @Override
    public void setLogLevel(String logger, String level) {
        logLevels.put(logger, level);
    }

    @Override
    public void deleteLogLevel(String logger) {
        if (logLevels.remove(logger) == null) {
            throw new NotFoundException("No level is set for logger '" + logger + "'.");
        }
    }

    @Override
    public String createDownload(DownloadContextDto download) {
        // A random UUID, which the caller needs in order to fetch the download.
        String id = UUID.randomUUID().toString();
        downloads.put(id, download);
        return id;
    }

    @Override
    public DownloadContextDto getDownload(String downloadId) {
        DownloadContextDto download = downloads.get(downloadId);
        // An expired download is refused even before deleteExpiredDownloads removes it. With
        // expiresOn 1000, it is still returned at time 1000 and not found at 1001.
        if (download == null || download.getExpiresOn() < System.currentTimeMillis()) {
            throw new NotFoundException("No download with ID '" + downloadId + "' was found.");
        }
        return download;
    }

    @Override
    public void deleteExpiredDownloads(long now) {
        // Uses the same strict comparison as getDownload, so a download that expires exactly at
        // now is kept.
        downloads.values().removeIf(d -> d.getExpiresOn() < now);
    }
}
