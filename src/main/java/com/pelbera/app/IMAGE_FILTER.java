/*
 * Groups four string constants naming time ranges, from today to all; the annotation itself is
 * kept only in source.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IMAGE_FILTER {
    String TODAY = "Today";
    String IN_LAST_WEEK = "In last week";
    String IN_LAST_MONTH = "In last month";
    String ALL = "All";
}
