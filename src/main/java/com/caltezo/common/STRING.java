/*
 * Holds one shared constant, the empty string, under the name EMPTY.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface STRING {
    String EMPTY = "";

}
