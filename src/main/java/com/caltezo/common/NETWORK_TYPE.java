/*
 * Int codes for the connection kind: WiFi, mobile data, or none.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NETWORK_TYPE {
    int WiFi = 0;
    int DATA = 1;
    int NO_CONNECTION = 2;
}
