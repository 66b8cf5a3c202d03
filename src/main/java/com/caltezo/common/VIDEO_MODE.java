/*
 * String values choosing between highlight and full video modes.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VIDEO_MODE {
    String HIGHLIGHT = "highlight";
    String FULL = "full";
}
