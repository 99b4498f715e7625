/*
 * Unit tests for a RulesService built directly, covering Avro compatibility levels, validity by
 * artifact type and config validation. The check helper passes existing versions in order, and
 * non-transitive levels compare only with the last one.
 */
package io.torridex.registry.rules;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidInputException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.RuleViolationException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RulesServiceTest {
    final RulesService rules = new RulesService();

    static ContentHandle record(String fields) {
        return ContentHandle.create("{\"type\":\"record\",\"name\":\"R\",\"fields\":[" + fields + "]}");
    }

    static final ContentHandle A = record("{\"name\":\"a\",\"type\":\"string\"}");
    /**
     * A_B_DEFAULT adds b with a default, A_B adds b without one, and C shares no field with A.
     */
    static final ContentHandle A_B_DEFAULT = record("{\"name\":\"a\",\"type\":\"string\"},{\"name\":\"b\",\"type\":\"int\",\"default\":0}");
    static final ContentHandle A_B = record("{\"name\":\"a\",\"type\":\"string\"},{\"name\":\"b\",\"type\":\"int\"}");
    static final ContentHandle C = record("{\"name\":\"c\",\"type\":\"string\"}");

    void check(String level, ContentHandle proposed, ContentHandle... existing) {
        rules.checkCompatibility(level, ArtifactType.AVRO, proposed, List.of(existing));
    }

    @Test
    void backwardAndForwardLookOppositeWays() {
        // a new required field cannot be read from old data, but old readers can read new data
        assertThrows(RuleViolationException.class, () -> check("BACKWARD", A_B, A));
        // Under FORWARD an old reader of A ignores the extra b, so the pair passes; FULL needs
        // both directions, which only the default on b allows.
        assertDoesNotThrow(() -> check("FORWARD", A_B, A));
        assertDoesNotThrow(() -> check("FULL", A_B_DEFAULT, A));
        assertThrows(RuleViolationException.class, () -> check("FULL", A_B, A));
        assertDoesNotThrow(() -> check("NONE", C, A));
    }

    @Test
    void transitiveLevelsCheckEveryVersion() {
        // BACKWARD compares only with the last version, A, and passes; the transitive level also
        // reads C data, which lacks field a, and a has no default, so it fails.
        assertDoesNotThrow(() -> check("BACKWARD", A_B_DEFAULT, C, A));
        assertThrows(RuleViolationException.class, () -> check("BACKWARD_TRANSITIVE", A_B_DEFAULT, C, A));
    }

    @Test
    void validityParsesByType() {
        Map<RuleType, String> validity = Map.of(RuleType.VALIDITY, "FULL");
        // Under FULL, empty text is not valid JSON and an unknown Avro type is not a valid schema;
        // under NONE the empty content is accepted.
        assertThrows(RuleViolationException.class,
                () -> rules.applyRules(validity, List.of(), ArtifactType.JSON, ContentHandle.create("")));
        assertThrows(RuleViolationException.class,
                () -> rules.applyRules(validity, List.of(), ArtifactType.AVRO, ContentHandle.create("{\"type\":\"nope\"}")));
        assertDoesNotThrow(() -> rules.applyRules(Map.of(RuleType.VALIDITY, "NONE"), List.of(), ArtifactType.JSON,
                ContentHandle.create("")));
        // For a JSON artifact, content of another shape is not rejected under BACKWARD.
        assertDoesNotThrow(() -> rules.checkCompatibility("BACKWARD", ArtifactType.JSON, ContentHandle.create("{}"),
                List.of(ContentHandle.create("[]"))));
    }

    @Test
    void unknownConfigurationsAreRefused() {
        // SYNTAX_ONLY is accepted for VALIDITY but refused as a COMPATIBILITY level.
        assertThrows(InvalidInputException.class, () -> RulesService.validateConfig(RuleType.COMPATIBILITY, "SYNTAX_ONLY"));
        assertDoesNotThrow(() -> RulesService.validateConfig(RuleType.VALIDITY, "SYNTAX_ONLY"));
    }
}
