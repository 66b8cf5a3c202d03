/*
 * Groups three process mode strings, share, download or both; the annotation is kept only in
 * source.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PROCESS_MODE {
    String SHARE = "share";
    String DOWNLOAD = "download";
    String DOWNLOAD_AND_SHARE = "download_and_share";
}
