/*
 * Captures the body written by later filters and servlets in memory instead of the real response,
 * then lets a filter rewrite it as text and write the result once. The byte stream and the writer
 * both land in the same buffer. Callers must call send after the chain returns, or the body is
 * never written to the client.
 */
package io.torridex.registry.ui.servlets;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

/**
 * Holds back what the rest of the chain writes, so that a filter can change an HTML page before it
 * is sent.
 */
class BufferedResponse extends HttpServletResponseWrapper {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private PrintWriter writer;

    BufferedResponse(HttpServletResponse response) {
        super(response);
    }

    @Override
    public ServletOutputStream getOutputStream() {
        // Each call returns a new stream object, but all of them append to the one shared buffer.
        return new ServletOutputStream() {
            @Override
            public void write(int b) {
                buffer.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                buffer.write(b, off, len);
            }

            @Override
            public boolean isReady() {
                // Writes go to memory and never block, so the stream always reports ready and has
                // no use for a write listener.
                return true;
            }

            @Override
            public void setWriteListener(WriteListener listener) {
            }
        };
    }

    @Override
    public PrintWriter getWriter() {
        // Created once and reused, so characters written across calls pass through one encoder,
        // whose pending output send flushes.
        if (writer == null) {
            writer = new PrintWriter(new OutputStreamWriter(buffer, StandardCharsets.UTF_8));
        }
        return writer;
    }

    /**
     * Length hints from later code are dropped because rewriting can change the body's size; send
     * sets the real length.
     */
    @Override
    public void setContentLength(int len) {
    }

    @Override
    public void setContentLengthLong(long len) {
    }

    /** Sends what was written, an HTML page changed by the given function. */
    void send(UnaryOperator<String> html) throws IOException {
        // Flush first, or characters still held in the writer's encoder would be missing from the
        // buffer.
        if (writer != null) {
            writer.flush();
        }
        byte[] body = buffer.toByteArray();
        String type = getContentType();
        // Only HTML is decoded and rewritten; other types, or a response with no content type,
        // pass through byte for byte.
        if (type != null && type.startsWith("text/html")) {
            body = html.apply(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        }
        HttpServletResponse response = (HttpServletResponse) getResponse();
        // Set on the wrapped response directly, going around this class's no-op length overrides.
        response.setContentLength(body.length);
        response.getOutputStream().write(body);
    }
}
