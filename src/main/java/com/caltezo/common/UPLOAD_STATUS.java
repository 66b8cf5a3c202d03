/*
 * String results an upload can report: success, failure, a thumbnail error, or reaching the
 * maximum count.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UPLOAD_STATUS {
    String SUCCESS = "success";
    String FAIL = "fail";
    String THUMBNAIL = "thumbnail_error";
    String MAX_COUNT_MEET = "MaxCountMeet";
}
