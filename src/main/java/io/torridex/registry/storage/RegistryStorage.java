package io.torridex.registry.storage;

import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.storage.dto.CommentDto;
import io.torridex.registry.storage.dto.ContentWrapperDto;
import io.torridex.registry.storage.dto.DownloadContextDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.storage.dto.RoleMappingDto;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.RuleType;

import java.util.List;
import java.util.Map;

/**
 * The registry's storage: groups of artifacts, their versions and content, and the registry's
 * rules, role mappings, dynamic config, logger levels and downloads. A missing item is a
 * NotFoundException, a duplicate one an AlreadyExistsException.
 */
public interface RegistryStorage {

    /** The group of artifacts created without one, as in the v1 and Confluent-compatible APIs. */
    String DEFAULT_GROUP = "default";

    /** The version name that stands for the latest version of an artifact. */
    String LATEST = "latest";

    /**
     * How the latest version of an artifact is found: DEFAULT takes the newest version,
     * SKIP_DISABLED_LATEST the newest one that is not DISABLED.
     */
    enum ArtifactRetrievalBehavior {
        DEFAULT,
        SKIP_DISABLED_LATEST
    }

    ArtifactVersionMetaDataDto createArtifact(String groupId, String artifactId, ArtifactType type, ContentWrapperDto content);

    ArtifactVersionMetaDataDto createArtifactVersion(String groupId, String artifactId, ContentWrapperDto content);

    /** The groups that hold artifacts or were created on their own. */
    List<String> getGroupIds();

    /** Creates a group, or changes its description and format. */
    GroupMetaDataDto setGroupMetaData(String groupId, String description, String format);

    GroupMetaDataDto getGroupMetaData(String groupId);

    /** Deletes a group with all its artifacts. */
    void deleteGroup(String groupId);

    List<String> getArtifactIds(String groupId);

    void deleteArtifact(String groupId, String artifactId);

    /** Deletes one version; deleting the last one deletes the artifact. */
    void deleteArtifactVersion(String groupId, String artifactId, String version);

    /** The versions of an artifact, oldest first. */
    List<ArtifactVersionMetaDataDto> getArtifactVersions(String groupId, String artifactId);

    /** One version; "latest" finds it as StorageBehaviorProperties says. */
    ArtifactVersionMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, String version);

    ArtifactVersionMetaDataDto getLatestArtifactVersion(String groupId, String artifactId, ArtifactRetrievalBehavior behavior);

    ArtifactVersionMetaDataDto getArtifactVersionMetaData(long globalId);

    void updateArtifactState(String groupId, String artifactId, String version, ArtifactState state);

    ContentWrapperDto getContentById(long contentId);

    ContentWrapperDto getContentByHash(String contentHash);

    /** The latest version of each artifact whose id contains the name and whose group matches. */
    List<ArtifactVersionMetaDataDto> searchArtifacts(String name, String groupId);

    CommentDto createArtifactVersionComment(String groupId, String artifactId, String version, String value);

    List<CommentDto> getArtifactVersionComments(String groupId, String artifactId, String version);

    void updateArtifactVersionComment(String groupId, String artifactId, String version, String commentId, String value);

    void deleteArtifactVersionComment(String groupId, String artifactId, String version, String commentId);

    Map<RuleType, String> getGlobalRules();

    void createGlobalRule(RuleType type, String config);

    void updateGlobalRule(RuleType type, String config);

    void deleteGlobalRule(RuleType type);

    Map<RuleType, String> getArtifactRules(String groupId, String artifactId);

    /** Sets an artifact's rule, or deletes it when the config is null. */
    void setArtifactRule(String groupId, String artifactId, RuleType type, String config);

    /** The mode of the Confluent-compatible API: READWRITE, READONLY or IMPORT. */
    String getMode();

    void setMode(String mode);

    /** The exporter definitions of the Confluent-compatible API, as JSON by name. */
    Map<String, String> getExporters();

    void setExporter(String name, String definition);

    void deleteExporter(String name);

    List<RoleMappingDto> getRoleMappings();

    void createRoleMapping(RoleMappingDto mapping);

    RoleMappingDto getRoleMapping(String principalId);

    void updateRoleMapping(String principalId, String role);

    void deleteRoleMapping(String principalId);

    Map<String, String> getConfigProperties();

    void setConfigProperty(String name, String value);

    void deleteConfigProperty(String name);

    Map<String, String> getLogLevels();

    void setLogLevel(String logger, String level);

    void deleteLogLevel(String logger);

    String createDownload(DownloadContextDto download);

    /** A download that has not expired. */
    DownloadContextDto getDownload(String downloadId);

    void deleteExpiredDownloads(long now);
}
