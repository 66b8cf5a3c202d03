/*
 * Shares one empty-string constant; SOURCE retention drops the annotation after compilation.
 */
package com.pelbera.app_data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface STRING {
    public final String EMPTY = "";
}
