/*
 * Annotation type kept only in source, carrying a shared EMPTY string constant.
 */
package com.caltezo.customcontrolls;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface STRING {
    String EMPTY = "";
}
