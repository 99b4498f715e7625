/*
 * Test helper that boots the Quarkus application lazily and sends java.net.http requests to it.
 * Every helper goes through url, so the first test to make a call pays for startup and all tests
 * share one server. Responses come back as strings, and json parses them.
 */
package io.torridex.registry;

import io.quarkus.runner.ApplicationImpl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the registry once per test run, in process, on a free port, and calls it over HTTP.
 */
public final class RegistryApp {
    public static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Null until the first url call; only read and written inside the synchronized url method.
     */
    private static String base;

    private RegistryApp() {
    }

    public static synchronized String url(String path) {
        if (base == null) {
            // Port 0 asks for a free port; the line after start reads the chosen port back from
            // this same system property.
            System.setProperty("quarkus.http.port", "0");
            new ApplicationImpl().start(new String[0]);
            base = "http://localhost:" + System.getProperty("quarkus.http.port");
        }
        return base + path;
    }

    public static HttpResponse<String> call(String method, String path, String body, String... headers) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Headers are given as name, value pairs, so their count must be even.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        try {
            return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (Exception e) {
            // Checked I/O and interrupt failures are wrapped in an unchecked exception, so tests
            // need no throws clauses.
            throw new IllegalStateException(e);
        }
    }

    public static HttpResponse<String> get(String path) {
        return call("GET", path, null);
    }

    public static JsonNode json(HttpResponse<String> response) {
        try {
            return JSON.readTree(response.body());
        } catch (Exception e) {
            // The status and body go into the message, so a non-JSON error page shows up in the
            // test failure.
            throw new IllegalStateException(response.statusCode() + " " + response.body(), e);
        }
    }
}
