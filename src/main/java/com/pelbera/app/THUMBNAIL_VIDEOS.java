/*
 * Counterpart for video thumbnails: a shorter /images/ path and thumb-prefixed size names for each
 * density from ldpi to xxxhdpi.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface THUMBNAIL_VIDEOS {

    String THUMBNAIL_PATH = "/images/";
    String THUMBNAIL_LDPI = "thumb_lid";
    String THUMBNAIL_MDPI = "thumb_mid";
    String THUMBNAIL_HDPI = "thumb_large";
    String THUMBNAIL_XHDPI = "thumb_xlarge";
    String THUMBNAIL_XXHDPI = "thumb_xxlarge";
    String THUMBNAIL_XXXHDPI = "thumb_xxxlarge";
}
