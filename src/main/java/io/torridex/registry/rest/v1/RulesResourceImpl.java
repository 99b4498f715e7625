/*
 * Serves the v1 global-rule endpoints by delegating to the v2 AdminResourceImpl, so the same
 * validation and not-found handling apply. Only the delete-all endpoint talks to storage directly,
 * since that class has no such endpoint.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.rest.v2.AdminResourceImpl;
import io.torridex.registry.rest.v2.AdminResourceImpl.Rule;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.types.RuleType;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

/**
 * The v1 global rules: the same rules as the v2 admin API's.
 */
@ApplicationScoped
@Path("/apis/registry/v1/rules")
@Produces(MediaType.APPLICATION_JSON)
public class RulesResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    AdminResourceImpl admin;

    @GET
    public List<RuleType> listGlobalRules() {
        return admin.listGlobalRules();
    }

    @POST
    public void createGlobalRule(Rule rule) {
        admin.createGlobalRule(rule);
    }

    @DELETE
    public void deleteAllGlobalRules() {
        // Deletes the rules one at a time, with one storage call per rule type currently
        // configured; with no rules configured it does nothing.
        storage.getGlobalRules().keySet().forEach(storage::deleteGlobalRule);
    }

    @GET
    @Path("{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") String rule) {
        return admin.getGlobalRuleConfig(rule);
    }

    @PUT
    @Path("{rule}")
    public Rule updateGlobalRuleConfig(@PathParam("rule") String rule, Rule update) {
        // The returned rule echoes the config that was sent; it is not read back from storage.
        return admin.updateGlobalRuleConfig(rule, update);
    }

    @DELETE
    @Path("{rule}")
    public void deleteGlobalRule(@PathParam("rule") String rule) {
        admin.deleteGlobalRule(rule);
    }
}
