package com.core.base.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Primary key field. An empty column means the field name. Without this annotation the field
 * named id (or _id) is the key.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    /**
     * Leave empty to use the field name. A field named id or _id needs no annotation.
     */
    String column() default "";
}
