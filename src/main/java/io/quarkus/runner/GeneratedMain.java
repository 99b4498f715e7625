package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The main a Quarkus build would have generated: Quarkus' own run entry, which loads
 * ApplicationImpl, starts it and keeps it running until a stop signal.
 */
public class GeneratedMain {
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
