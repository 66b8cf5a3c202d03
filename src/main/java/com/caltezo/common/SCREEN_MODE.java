/*
 * String identifiers for two screen modes: photo gallery and photo upload.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SCREEN_MODE {
    String PHOTO_GALLERY = "photo_gallery";
    String UPLOAD_PHOTO = "upload_photo";
}
