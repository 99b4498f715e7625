/*
 * Lets code create an Info instance from plain values. Each of the six accessors returns what the
 * constructor received, and AnnotationLiteral derives equality and hashing from those accessors.
 */
package io.torridex.common.apps.config;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * Annotation literal for Info, as ArC generates it, with the members in declaration order.
 */
public class Info_ArcAnnotationLiteral extends AnnotationLiteral<Info> implements Info {
    private final String category;
    private final String description;
    private final String availableSince;
    private final String deprecatedSince;
    private final String[] seeAlso;
    private final String[] dependsOn;

    public Info_ArcAnnotationLiteral(String category, String description, String availableSince,
            String deprecatedSince, String[] seeAlso, String[] dependsOn) {
        this.category = category;
        this.description = description;
        this.availableSince = availableSince;
        this.deprecatedSince = deprecatedSince;
        // The arrays are stored as passed, so a caller that later changes its array also changes
        // what seeAlso and dependsOn report.
        this.seeAlso = seeAlso;
        this.dependsOn = dependsOn;
    }

    public String category() {
        return category;
    }

    public String description() {
        return description;
    }

    public String availableSince() {
        return availableSince;
    }

    public String deprecatedSince() {
        return deprecatedSince;
    }

    public String[] seeAlso() {
        return seeAlso;
    }

    public String[] dependsOn() {
        return dependsOn;
    }
}
