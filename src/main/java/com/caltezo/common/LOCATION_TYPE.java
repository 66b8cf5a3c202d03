/*
 * Int codes telling whether a location is the user's own or custom.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LOCATION_TYPE {
    int MY_LOCATION = 0;
    int CUSTOM_LOCATION = 1;
}
