/*
 * Int codes 0 and 1 distinguishing service mode from add-on mode.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MODE_TYPE {
    int SERVICE = 0;
    int ADDON = 1;
}
