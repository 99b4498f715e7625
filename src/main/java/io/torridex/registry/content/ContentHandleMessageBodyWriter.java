/*
 * Lets a JAX-RS resource return a ContentHandle directly: any response whose entity is one is
 * written as its raw bytes. No charset conversion happens, so the bytes sent are exactly the
 * stored ones.
 */
package io.torridex.registry.content;

import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;
import jakarta.ws.rs.ext.Provider;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Writes a ContentHandle's bytes as the response body, whatever the media type.
 */
@Provider
@Produces("*/*")
public class ContentHandleMessageBodyWriter implements MessageBodyWriter<ContentHandle> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Only the entity's class is checked; the media type and annotations play no part.
        return ContentHandle.class.isAssignableFrom(type);
    }

    @Override
    public void writeTo(ContentHandle content, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // Media type and headers are left as the resource set them, and the stream is not closed,
        // since the JAX-RS runtime owns it. bytes() makes one copy of the content per response.
        entityStream.write(content.bytes());
    }
}
