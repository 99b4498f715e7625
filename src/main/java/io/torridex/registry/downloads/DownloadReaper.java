package io.torridex.registry.downloads;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * A scheduled job; it does nothing yet.
 */
@ApplicationScoped
public class DownloadReaper {

    public void run() {
    }
}
