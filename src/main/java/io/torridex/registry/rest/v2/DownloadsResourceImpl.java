/*
 * Looks up a stored download in RegistryStorage by id, as AdminResourceImpl.exportData creates
 * them. It answers with the stored bytes under the content type kept with them, such as
 * application/zip for an export.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.DownloadContextDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Response;

/**
 * Serves a stored download until it expires.
 */
@ApplicationScoped
@Path("/apis/registry/v2/downloads")
public class DownloadsResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("{downloadId}")
    public Response download(@PathParam("downloadId") String downloadId) {
        DownloadContextDto download = storage.getDownload(downloadId);
        return Response.ok(download.getContent(), download.getContentType()).build();
    }
}
