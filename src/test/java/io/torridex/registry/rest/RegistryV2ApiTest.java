/*
 * Exercises the native v2 REST API end to end: versions and their ids, comments, search paging,
 * global rules, role mappings, system info, error bodies and metrics. The post helper adds no
 * header of its own, while put always sends JSON. Tests that change global rules or the shared
 * exception mapper restore them in finally so that other tests see the defaults.
 */
package io.torridex.registry.rest;

import static io.torridex.registry.RegistryApp.call;
import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.security.AuthenticationFailedException;
import io.torridex.registry.content.ContentHandle;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class RegistryV2ApiTest {
    static final String V2 = "/apis/registry/v2";
    static final String SCHEMA_1 = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"}]}";
    /**
     * Adds b with a default, so it can still read SCHEMA_1 data and passes BACKWARD;
     * SCHEMA_BREAKING drops a and adds c with no default, so it fails.
     */
    static final String SCHEMA_2 = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"},"
            + "{\"name\":\"b\",\"type\":\"int\",\"default\":0}]}";
    static final String SCHEMA_BREAKING = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"c\",\"type\":\"long\"}]}";

    /**
     * Headers are given as name, value pairs, such as an artifact id or an explicit Content-Type.
     */
    static HttpResponse<String> post(String path, String body, String... headers) {
        return call("POST", V2 + path, body, headers);
    }

    static HttpResponse<String> put(String path, String body) {
        return call("PUT", V2 + path, body, "Content-Type", "application/json");
    }

    @Test
    void artifactVersionsLatestAndIds() {
        // No type header is sent, so AVRO comes from the content; versions are strings starting at
        // "1".
        var created = json(post("/groups/life/artifacts", SCHEMA_1, "X-Registry-ArtifactId", "person"));
        assertEquals("1", created.get("version").asText());
        assertEquals("AVRO", created.get("type").asText());
        // The extended content type lets the body carry the content as a quoted string together
        // with references; here version 2 refers to version 1 of the same artifact under the name
        // base.
        var second = json(post("/groups/life/artifacts/person/versions",
                "{\"content\":" + quote(SCHEMA_2) + ",\"references\":[{\"groupId\":\"life\",\"artifactId\":\"person\","
                        + "\"version\":\"1\",\"name\":\"base\"}]}",
                "Content-Type", "application/create.extended+json"));
        assertEquals("2", second.get("version").asText());
        assertEquals(SCHEMA_2, get(V2 + "/groups/life/artifacts/person").body());

        // After version 2 is disabled, the artifact GET falls back to version 1, while the
        // metadata and the version count still include version 2.
        assertEquals(204, put("/groups/life/artifacts/person/versions/2/state", "{\"state\":\"DISABLED\"}").statusCode());
        assertEquals(SCHEMA_1, get(V2 + "/groups/life/artifacts/person").body());
        assertEquals("DISABLED", json(get(V2 + "/groups/life/artifacts/person/versions/2/meta")).get("state").asText());
        assertEquals(2, json(get(V2 + "/groups/life/artifacts/person/versions")).get("count").asInt());

        long globalId = second.get("globalId").asLong();
        assertEquals(SCHEMA_2, get(V2 + "/ids/globalIds/" + globalId).body());
        assertEquals(SCHEMA_2, get(V2 + "/ids/contentIds/" + second.get("contentId").asLong()).body());
        // Content can also be fetched by the SHA-256 of its text, as ContentHandle computes it.
        String hash = ContentHandle.create(SCHEMA_2).sha256();
        assertEquals(SCHEMA_2, get(V2 + "/ids/contentHashes/" + hash).body());
        var references = json(get(V2 + "/ids/globalIds/" + globalId + "/references"));
        assertEquals("base", references.get(0).get("name").asText());
        assertEquals(200, get(V2 + "/groups/life/artifacts").statusCode());
    }

    /**
     * Makes a JSON string literal by escaping only double quotes, which is enough for these
     * schemas because they hold no backslashes.
     */
    static String quote(String s) {
        return "\"" + s.replace("\"", "\\\"") + "\"";
    }

    @Test
    void commentsAreAddedChangedAndDeleted() {
        post("/groups/talk/artifacts", "{\"x\":1}", "X-Registry-ArtifactId", "doc", "X-Registry-ArtifactType", "JSON");
        String path = "/groups/talk/artifacts/doc/versions/1/comments";
        var comment = json(post(path, "{\"value\":\"first\"}", "Content-Type", "application/json"));
        String id = comment.get("commentId").asText();
        assertEquals(204, put(path + "/" + id, "{\"value\":\"changed\"}").statusCode());
        assertEquals("changed", json(get(V2 + path)).get(0).get("value").asText());
        assertEquals(400, post(path, "{\"value\":\"\"}", "Content-Type", "application/json").statusCode());
        assertEquals(204, call("DELETE", V2 + path + "/" + id, null).statusCode());
        assertEquals(0, json(get(V2 + path)).size());
    }

    @Test
    void searchPagesThroughMatchingArtifacts() {
        for (String id : new String[] { "find-a", "find-b", "find-c" }) {
            post("/groups/search/artifacts", SCHEMA_1, "X-Registry-ArtifactId", id);
        }
        // The name filter ignores case, so FIND- matches all three; count is the full total of 3,
        // and offset=1 with limit=1 returns the second match, find-b.
        var page = json(get(V2 + "/search/artifacts?name=FIND-&group=search&offset=1&limit=1"));
        assertEquals(3, page.get("count").asInt());
        assertEquals("find-b", page.get("artifacts").get(0).get("artifactId").asText());
        assertEquals(400, get(V2 + "/search/artifacts?limit=-1").statusCode());
    }

    @Test
    void rulesRejectInvalidAndIncompatibleVersions() {
        post("/groups/rules/artifacts", SCHEMA_1, "X-Registry-ArtifactId", "ruled");
        // Global rules apply to every artifact, so both are deleted in finally even when an
        // assertion fails.
        assertEquals(204, post("/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}", "Content-Type", "application/json")
                .statusCode());
        assertEquals(204, post("/admin/rules", "{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}", "Content-Type",
                "application/json").statusCode());
        try {
            // Truncated JSON breaks VALIDITY FULL and is refused with 409 as a
            // RuleViolationException, as is the schema that breaks BACKWARD, while SCHEMA_2 passes
            // both rules.
            var invalid = post("/groups/rules/artifacts/ruled/versions", "{\"type\":\"record\"");
            assertEquals(409, invalid.statusCode());
            assertEquals("RuleViolationException", json(invalid).get("name").asText());
            assertEquals(409, post("/groups/rules/artifacts/ruled/versions", SCHEMA_BREAKING).statusCode());
            assertEquals(200, post("/groups/rules/artifacts/ruled/versions", SCHEMA_2).statusCode());
            // An unknown config is refused with 400 and leaves the existing rules unchanged.
            assertEquals(400, post("/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"SOME\"}", "Content-Type",
                    "application/json").statusCode());
            assertEquals("BACKWARD", json(get(V2 + "/admin/rules/COMPATIBILITY")).get("config").asText());
        } finally {
            call("DELETE", V2 + "/admin/rules/VALIDITY", null);
            call("DELETE", V2 + "/admin/rules/COMPATIBILITY", null);
        }
        assertEquals(404, get(V2 + "/admin/rules/VALIDITY").statusCode());
    }

    @Test
    void roleMappingsAreManaged() {
        assertEquals(204, post("/admin/roleMappings", "{\"principalId\":\"alice\",\"role\":\"sr-developer\"}",
                "Content-Type", "application/json").statusCode());
        // A principal holds one mapping: a second create is refused with 409 even with another
        // role, and PUT changes the role instead.
        assertEquals(409, post("/admin/roleMappings", "{\"principalId\":\"alice\",\"role\":\"sr-admin\"}",
                "Content-Type", "application/json").statusCode());
        assertEquals(204, put("/admin/roleMappings/alice", "{\"role\":\"sr-admin\"}").statusCode());
        assertEquals("sr-admin", json(get(V2 + "/admin/roleMappings/alice")).get("role").asText());
        assertEquals(204, call("DELETE", V2 + "/admin/roleMappings/alice", null).statusCode());
        assertEquals(404, get(V2 + "/admin/roleMappings/alice").statusCode());
    }

    @Test
    void systemInfoAndCurrentUser() {
        var info = json(get(V2 + "/system/info"));
        assertEquals("Torridex Registry (In Memory)", info.get("name").asText());
        assertEquals("2.6.9.Final", info.get("version").asText());
        var me = json(get(V2 + "/users/me"));
        assertTrue(me.get("admin").asBoolean() && me.get("developer").asBoolean() && me.get("viewer").asBoolean());
    }

    @Test
    void errorsAreJson() {
        var missing = get(V2 + "/groups/none/artifacts/missing");
        assertEquals(404, missing.statusCode());
        var error = json(missing);
        assertEquals(404, error.get("error_code").asInt());
        assertEquals("NotFoundException", error.get("name").asText());
        // Without the stack-trace flag, detail is JSON null.
        assertTrue(error.get("detail").isNull());
        assertEquals(405, call("DELETE", V2 + "/groups/none/artifacts/missing", null).statusCode());

        // includeStackTrace is a field on the shared mapper bean, so it is reset in finally; while
        // the flag is set, detail holds stack frames.
        RegistryExceptionMapper mapper = Arc.container().instance(RegistryExceptionMapper.class).get();
        mapper.includeStackTrace = true;
        try {
            assertTrue(json(get(V2 + "/groups/none/artifacts/missing")).get("detail").asText().contains("at io.torridex"));
        } finally {
            mapper.includeStackTrace = false;
        }
        // The mapper is called directly, with no request, and must turn a failed authentication
        // into 401.
        var unauthorized = new AuthenticationFailedExceptionMapper().toResponse(new AuthenticationFailedException("no"));
        assertEquals(401, unauthorized.getStatus());
    }

    @Test
    void requestsAreCountedInMetrics() {
        get(V2 + "/system/info");
        assertTrue(get("/metrics").body().contains(
                "rest_requests_seconds_count{method=\"GET\",path=\"/apis/registry/v2/system/info\",status=\"200\"}"));
    }
}
