/*
 * Serves subject-level operations of the ccompat v6 API over the artifacts of
 * CCompatSupport.GROUP. Looking up a schema scans the subject's versions and compares stored text
 * with the request's text; deleting a subject gathers its version numbers before removing the
 * whole artifact.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.Schema;
import io.torridex.registry.ccompat.rest.v6.impl.CCompatSupport.SchemaContent;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactVersionMetaDataDto;
import io.torridex.registry.types.NotFoundException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * The subjects: listing them, finding a schema under one, deleting one.
 */
@ApplicationScoped
@Path("/apis/ccompat/v6/subjects")
@Produces(MediaType.APPLICATION_JSON)
public class SubjectsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    CCompatSupport support;

    @GET
    public List<String> listSubjects() {
        // Subjects are the artifact ids of the compatibility group, in storage order.
        return storage.getArtifactIds(CCompatSupport.GROUP);
    }

    @POST
    @Path("{subject}")
    public Schema findSchemaByContent(@PathParam("subject") String subject, SchemaContent request) {
        // The match is exact string equality on the decoded text, so a schema that differs only in
        // whitespace or key order is not found, and references are not compared. The first
        // matching version in storage order is returned.
        for (ArtifactVersionMetaDataDto version : storage.getArtifactVersions(CCompatSupport.GROUP, subject)) {
            if (storage.getContentById(version.getContentId()).getContent().content().equals(request.schema())) {
                return support.schema(version);
            }
        }
        // Also reached when the subject has no versions at all.
        throw new NotFoundException("Schema not found under subject '" + subject + "'.");
    }

    @DELETE
    @Path("{subject}")
    public List<Integer> deleteSubject(@PathParam("subject") String subject) {
        support.checkWritable();
        // The numbers are collected before the delete because the versions can no longer be listed
        // afterwards; each must parse as an int.
        List<Integer> versions = storage.getArtifactVersions(CCompatSupport.GROUP, subject).stream()
                .map(v -> Integer.valueOf(v.getVersion())).toList();
        // One call removes the artifact with all its versions.
        storage.deleteArtifact(CCompatSupport.GROUP, subject);
        return versions;
    }
}
