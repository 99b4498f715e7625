package io.torridex.registry.mt;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * A scheduled job; it does nothing yet.
 */
@ApplicationScoped
public class TenantReaper {

    public void run() {
    }
}
