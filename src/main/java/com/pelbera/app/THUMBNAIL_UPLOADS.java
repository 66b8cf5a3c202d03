/*
 * Holds a path and one size name per screen density, from ldpi resize to xxxhdpi resize_xxxlarge,
 * for uploaded-image thumbnails.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface THUMBNAIL_UPLOADS {

    String THUMBNAIL_PATH = "/images/uploaded/";
    String THUMBNAIL_LDPI = "resize";
    String THUMBNAIL_MDPI = "resize_mid";
    String THUMBNAIL_HDPI = "resize_large";
    String THUMBNAIL_XHDPI = "resize_xlarge";
    String THUMBNAIL_XXHDPI = "resize_xxlarge";
    String THUMBNAIL_XXXHDPI = "resize_xxxlarge";
}
