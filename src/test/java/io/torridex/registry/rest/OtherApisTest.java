/*
 * Exercises the APIs beside the native registry API: ccompat subjects, the v1 registry API, CNCF
 * schema groups and ibmcompat. Each test sends raw HTTP through the RegistryApp helpers and often
 * reads data back through a different API, which shows that they share one store. Global changes,
 * such as the mode or the disable-APIs property, are undone in finally.
 */
package io.torridex.registry.rest;

import static io.torridex.registry.RegistryApp.call;
import static io.torridex.registry.RegistryApp.get;
import static io.torridex.registry.RegistryApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class OtherApisTest {
    static final String CCOMPAT = "/apis/ccompat/v7";
    static final String SCHEMA_1 = "{\"type\":\"record\",\"name\":\"Order\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"}]}";
    /**
     * Adds a double field with no default, so it cannot read data written with SCHEMA_1 and fails
     * BACKWARD.
     */
    static final String SCHEMA_2 = "{\"type\":\"record\",\"name\":\"Order\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"},"
            + "{\"name\":\"total\",\"type\":\"double\"}]}";

    /**
     * Wraps a schema as the string value of "schema", escaping only double quotes, so {"type":...}
     * becomes {"schema":"{\"type\":...}"}; schemas passed here must hold no backslashes.
     */
    static String schemaBody(String schema) {
        return "{\"schema\":\"" + schema.replace("\"", "\\\"") + "\"}";
    }

    static HttpResponse<String> send(String method, String path, String body) {
        return call(method, path, body, "Content-Type", "application/json");
    }

    @Test
    void ccompatSchemasAreRegisteredOnceAndReadBackEverywhere() {
        long id = json(send("POST", CCOMPAT + "/subjects/orders/versions", schemaBody(SCHEMA_1))).get("id").asLong();
        // Registering identical content again returns the first id instead of a new version.
        assertEquals(id, json(send("POST", CCOMPAT + "/subjects/orders/versions", schemaBody(SCHEMA_1))).get("id").asLong());
        // The id from v7 is read through the v6 path, and the subject is read as artifact "orders"
        // in the v2 default group.
        assertEquals(SCHEMA_1, json(get("/apis/ccompat/v6/schemas/ids/" + id)).get("schema").asText());
        assertEquals(SCHEMA_1, get("/apis/registry/v2/groups/default/artifacts/orders").body());
        var latest = json(get(CCOMPAT + "/subjects/orders/versions/latest"));
        assertEquals(1, latest.get("version").asInt());
        assertEquals(id, latest.get("id").asLong());
        assertTrue(json(get(CCOMPAT + "/subjects")).toString().contains("\"orders\""));
        // Posting to the subject without /versions looks a schema up instead of registering it:
        // the known schema gives version 1 and the unknown SCHEMA_2 gives 404.
        assertEquals(1, json(send("POST", CCOMPAT + "/subjects/orders", schemaBody(SCHEMA_1))).get("version").asInt());
        assertEquals(404, send("POST", CCOMPAT + "/subjects/orders", schemaBody(SCHEMA_2)).statusCode());
    }

    @Test
    void ccompatSubjectLevelsModeAndDeletion() {
        send("POST", CCOMPAT + "/subjects/payments/versions", schemaBody(SCHEMA_1));
        // A subject with no level of its own answers 404 rather than a default.
        assertEquals(404, get(CCOMPAT + "/config/payments").statusCode());
        send("PUT", CCOMPAT + "/config/payments", "{\"compatibility\":\"BACKWARD\"}");
        assertEquals("BACKWARD", json(get(CCOMPAT + "/config/payments")).get("compatibilityLevel").asText());
        // Under BACKWARD the required total field makes the check report false, and registration
        // is refused with 409.
        var check = send("POST", CCOMPAT + "/compatibility/subjects/payments/versions/latest", schemaBody(SCHEMA_2));
        assertFalse(json(check).get("is_compatible").asBoolean());
        assertEquals(409, send("POST", CCOMPAT + "/subjects/payments/versions", schemaBody(SCHEMA_2)).statusCode());
        assertEquals(400, send("PUT", CCOMPAT + "/config/payments", "{\"compatibility\":\"SOMETIMES\"}").statusCode());
        send("DELETE", CCOMPAT + "/config/payments", null);
        // With the subject level deleted, the same comparison against version 1 passes.
        assertTrue(json(send("POST", CCOMPAT + "/compatibility/subjects/payments/versions/1", schemaBody(SCHEMA_2)))
                .get("is_compatible").asBoolean());

        // READONLY makes the delete fail with 422. The mode is global, so finally resets it before
        // any later write.
        send("PUT", CCOMPAT + "/mode", "{\"mode\":\"READONLY\"}");
        try {
            assertEquals(422, send("DELETE", CCOMPAT + "/subjects/payments", null).statusCode());
        } finally {
            send("PUT", CCOMPAT + "/mode", "{\"mode\":\"READWRITE\"}");
        }
        // A subject delete answers with the list of removed versions.
        assertEquals("[1]", send("DELETE", CCOMPAT + "/subjects/payments", null).body());
        assertEquals(404, get(CCOMPAT + "/subjects/payments/versions").statusCode());
    }

    @Test
    void ccompatExportersAreStored() {
        assertEquals(200, send("POST", CCOMPAT + "/exporters", "{\"name\":\"nightly\",\"context\":\"dr\"}").statusCode());
        // Exporter names are unique: a second create with the same name gets 409.
        assertEquals(409, send("POST", CCOMPAT + "/exporters", "{\"name\":\"nightly\"}").statusCode());
        // The read after this update still shows the original context, so fields left out of an
        // update are kept.
        send("PUT", CCOMPAT + "/exporters/nightly", "{\"subjects\":[\"orders\"]}");
        var exporter = json(get(CCOMPAT + "/exporters/nightly"));
        assertEquals("dr", exporter.get("context").asText());
        assertEquals("orders", exporter.get("subjects").get(0).asText());
        assertEquals(204, send("DELETE", CCOMPAT + "/exporters/nightly", null).statusCode());
        assertEquals(404, get(CCOMPAT + "/exporters/nightly").statusCode());
    }

    @Test
    void v1ArtifactsLiveInTheDefaultGroup() {
        // The v1 API ignores X-Registry-GroupId and stores the artifact in the default group.
        var created = json(call("POST", "/apis/registry/v1/artifacts", "{\"type\":\"string\"}", "X-Registry-ArtifactId", "legacy",
                "X-Registry-GroupId", "elsewhere"));
        assertEquals("default", created.get("groupId").asText());
        call("POST", "/apis/registry/v1/artifacts/legacy/versions", "{\"type\":\"int\"}");
        // The artifact GET returns the latest content, version 2, while the first globalId still
        // returns the first content.
        assertEquals("[1,2]", get("/apis/registry/v1/artifacts/legacy/versions").body());
        assertEquals("{\"type\":\"int\"}", get("/apis/registry/v1/artifacts/legacy").body());
        assertEquals("{\"type\":\"string\"}", get("/apis/registry/v1/ids/" + created.get("globalId").asLong()).body());
        assertEquals(1, json(get("/apis/registry/v1/search/artifacts?search=legacy")).get("count").asInt());
        // Rules set through v1 are the global rules of the v2 admin API, and the v1 DELETE clears
        // all of them.
        send("POST", "/apis/registry/v1/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
        assertEquals("FULL", json(get("/apis/registry/v2/admin/rules/VALIDITY")).get("config").asText());
        send("DELETE", "/apis/registry/v1/rules", null);
        assertEquals("[]", get("/apis/registry/v1/rules").body());
    }

    @Test
    void cncfGroupsAndSchemasRoundTrip() {
        String group = "/apis/cncf/v0/schemagroups/events";
        // Each POST to a schema name adds a version, numbered from 1.
        assertEquals("json", json(send("PUT", group, "{\"description\":\"Events\",\"format\":\"json\"}")).get("format").asText());
        assertEquals(1, json(call("POST", group + "/schemas/click", "{\"x\":1}")).get("version").asInt());
        assertEquals(2, json(call("POST", group + "/schemas/click", "{\"x\":2}")).get("version").asInt());
        assertEquals("[\"click\"]", get(group + "/schemas").body());
        assertEquals("{\"x\":2}", get(group + "/schemas/click").body());
        assertEquals("{\"x\":1}", get(group + "/schemas/click/versions/1").body());
        // The group becomes a v2 group of the same name, and its json format gives artifacts the
        // type JSON.
        assertEquals("JSON", json(get("/apis/registry/v2/groups/events/artifacts/click/versions/1/meta")).get("type").asText());
        assertEquals(204, send("DELETE", group, null).statusCode());
        assertEquals(404, get(group).statusCode());
    }

    @Test
    void ibmCompatIsHiddenUntilEnabled() {
        assertEquals(404, get("/apis/ibmcompat/v1/schemas").statusCode());
        // Replacing the disable list with a pattern that matches no real path makes ibmcompat
        // answer, so the property is read after startup.
        System.setProperty("registry.disable.apis", "/apis/none/.*");
        try {
            // The definition is itself a JSON string, and the id comes back as the lowercased
            // name.
            var created = send("POST", "/apis/ibmcompat/v1/schemas", "{\"name\":\"Shipment\",\"definition\":\"\\\"string\\\"\"}");
            assertEquals("shipment", json(created).get("id").asText());
            assertEquals("\"string\"", get("/apis/ibmcompat/v1/schemas/shipment/versions/1").body());
            assertEquals(1, json(get("/apis/ibmcompat/v1/schemas/shipment")).get("versions").size());
        } finally {
            System.clearProperty("registry.disable.apis");
        }
    }
}
