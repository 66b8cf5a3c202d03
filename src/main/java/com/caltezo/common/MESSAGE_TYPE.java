/*
 * Int codes 0 and 1 for a message's sender or receiver side.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MESSAGE_TYPE {
    int SENDER = 0;
    int RECEIVER = 1;
}
