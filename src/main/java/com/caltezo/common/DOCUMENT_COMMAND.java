/*
 * String command values for a document action: upload, view or cancel.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DOCUMENT_COMMAND {
    String UPLOAD = "upload";
    String VIEW = "view";
    String CANCEL = "cancel";
}
