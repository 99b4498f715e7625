package io.torridex.common.apps.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents a configuration property: its category, what it does and the version that brought it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface Info {
    String category() default "";

    String description() default "";

    String availableSince() default "";

    String deprecatedSince() default "";

    String[] seeAlso() default {};

    String[] dependsOn() default {};
}
