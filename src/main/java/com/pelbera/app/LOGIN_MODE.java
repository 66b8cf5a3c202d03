/*
 * Groups the two login mode strings, both lowercase; the annotation is kept only in source.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LOGIN_MODE {
    String MCI = "mci";
    String FJ = "fj";
}
