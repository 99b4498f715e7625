/*
 * Holds an artifact version's content as an immutable byte array, copied on the way in from byte
 * arrays and on the way out, and read as UTF-8 text on demand. Equality and hashing are over the
 * bytes, and sha256 gives a hex digest of the same bytes.
 */
package io.torridex.registry.content;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * The content of an artifact version: its bytes, readable as UTF-8 text.
 */
public final class ContentHandle {
    private final byte[] bytes;

    private ContentHandle(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ContentHandle create(byte[] bytes) {
        // The caller's array is cloned so later changes to it cannot alter the handle.
        return new ContentHandle(bytes.clone());
    }

    public static ContentHandle create(String content) {
        // No clone here, because getBytes already returns a new array.
        return new ContentHandle(content.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] bytes() {
        // Each call returns a fresh copy, so callers can change it freely, at the cost of one
        // allocation per call.
        return bytes.clone();
    }

    public String content() {
        // Decoded on every call; byte sequences that are not valid UTF-8 come out as replacement
        // characters rather than throwing.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The lowercase hex SHA-256 of the bytes. */
    public String sha256() {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Byte-wise equality, so two handles from the same text are equal however they were
        // created; hashCode uses the same bytes to keep the two consistent.
        return o instanceof ContentHandle other && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Returns the whole decoded content, so logging a handle prints all of it.
        return content();
    }
}
