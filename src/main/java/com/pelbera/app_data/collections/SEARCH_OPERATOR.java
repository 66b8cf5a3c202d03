/*
 * String constants for search operators, grouped in an annotation kept in source only.
 */
package com.pelbera.app_data.collections;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SEARCH_OPERATOR {

    String EQUALS = "equals";

    String NOT = "not";
}
