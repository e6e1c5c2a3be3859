/*
 * Declares a marker annotation for classes, kept at runtime so it can be read reflectively.
 */
package com.mirario.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageMeta {
}
