package io.torridex.registry.mt;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * Reaps the tenants marked for deletion. Multitenancy is off in every profile, so the registry keeps
 * no tenants and there is nothing to reap.
 */
@ApplicationScoped
public class TenantReaper {

    public void run() {
    }
}
