package io.torridex.registry.rules;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.RuleViolationException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.avro.Schema;
import org.apache.avro.SchemaCompatibility;

/**
 * Applies the registry's rules to new content. VALIDITY parses it (AVRO with Avro, JSON with
 * Jackson); COMPATIBILITY checks an AVRO schema against the artifact's existing versions with Avro's
 * SchemaCompatibility. A broken rule is a RuleViolationException.
 */
@ApplicationScoped
public class RulesService {
    private static final Set<String> VALIDITY_LEVELS = Set.of("FULL", "SYNTAX_ONLY", "NONE");
    private static final Set<String> COMPATIBILITY_LEVELS = Set.of("BACKWARD", "BACKWARD_TRANSITIVE", "FORWARD",
            "FORWARD_TRANSITIVE", "FULL", "FULL_TRANSITIVE", "NONE");
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    RegistryStorage storage;

    /** Refuses a rule configuration its rule does not know. */
    public static void validateConfig(RuleType type, String config) {
        if (!(type == RuleType.VALIDITY ? VALIDITY_LEVELS : COMPATIBILITY_LEVELS).contains(config)) {
            throw new InvalidInputException("Invalid configuration '" + config + "' for rule " + type + ".");
        }
    }

    /**
     * Applies the rules to content that is about to become a new version of an artifact: the
     * artifact's own rules, and the global ones of the types it has none of.
     */
    public void applyRules(String groupId, String artifactId, ArtifactType type, ContentHandle content) {
        applyRules(rules(groupId, artifactId), existingContent(groupId, artifactId), type, content);
    }

    /** The rules that apply to an artifact, which need not exist yet. */
    public Map<RuleType, String> rules(String groupId, String artifactId) {
        Map<RuleType, String> rules = new EnumMap<>(RuleType.class);
        rules.putAll(storage.getGlobalRules());
        if (storage.getArtifactIds(groupId).contains(artifactId)) {
            rules.putAll(storage.getArtifactRules(groupId, artifactId));
        }
        return rules;
    }

    /** Applies the given rules to content, with the existing versions' content oldest first. */
    public void applyRules(Map<RuleType, String> rules, List<ContentHandle> existing, ArtifactType type, ContentHandle content) {
        String validity = rules.get(RuleType.VALIDITY);
        if (validity != null && !"NONE".equals(validity)) {
            parse(type, content);
        }
        String compatibility = rules.get(RuleType.COMPATIBILITY);
        if (compatibility != null) {
            checkCompatibility(compatibility, type, content, existing);
        }
    }

    /** The content of an artifact's versions, oldest first; none when it does not exist yet. */
    public List<ContentHandle> existingContent(String groupId, String artifactId) {
        if (!storage.getArtifactIds(groupId).contains(artifactId)) {
            return List.of();
        }
        return storage.getArtifactVersions(groupId, artifactId).stream().map(ArtifactVersionMetaDataDto::getContentId)
                .map(id -> storage.getContentById(id).getContent()).toList();
    }

    /**
     * Checks new content against existing content at a compatibility level: against the latest, or
     * against all for a _TRANSITIVE level. Only AVRO schemas are compared.
     */
    public void checkCompatibility(String level, ArtifactType type, ContentHandle content, List<ContentHandle> existing) {
        if ("NONE".equals(level) || type != ArtifactType.AVRO || existing.isEmpty()) {
            return;
        }
        Schema proposed = (Schema) parse(type, content);
        List<ContentHandle> against = level.endsWith("_TRANSITIVE") ? existing : existing.subList(existing.size() - 1, existing.size());
        for (ContentHandle previous : against) {
            Schema old = (Schema) parse(type, previous);
            boolean backward = compatible(proposed, old);
            boolean forward = compatible(old, proposed);
            boolean ok = level.startsWith("BACKWARD") ? backward : level.startsWith("FORWARD") ? forward : backward && forward;
            if (!ok) {
                throw new RuleViolationException("Incompatible artifact: the new schema breaks the " + level
                        + " compatibility rule.");
            }
        }
    }

    private static boolean compatible(Schema reader, Schema writer) {
        return SchemaCompatibility.checkReaderWriterCompatibility(reader, writer).getType()
                == SchemaCompatibility.SchemaCompatibilityType.COMPATIBLE;
    }

    /** Parses content as its type: an Avro Schema or a Jackson tree. */
    private static Object parse(ArtifactType type, ContentHandle content) {
        try {
            return type == ArtifactType.AVRO ? new Schema.Parser().parse(content.content())
                    : MAPPER.readValue(content.content(), JsonNode.class);
        } catch (Exception e) {
            throw new RuleViolationException("Syntax violation for " + type + " artifact: " + e.getMessage());
        }
    }
}
