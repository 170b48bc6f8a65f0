package com.core.base.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Table of a bean. An empty name means the class name with '.' turned into '_'.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /**
     * With the empty default, class a.b.Shop maps to table a_b_Shop.
     */
    String name() default "";
}
