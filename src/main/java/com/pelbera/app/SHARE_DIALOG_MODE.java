/*
 * Groups the two share dialog modes, photo or video; the annotation is kept only in source.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SHARE_DIALOG_MODE {
    String PHOTO = "photo";
    String VIDEO = "video";
}
