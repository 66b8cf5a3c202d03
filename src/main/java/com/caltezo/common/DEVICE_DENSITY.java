/*
 * Int codes for screen density buckets, ordered 0 to 5 from lowest to highest, with -1 for
 * unknown.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DEVICE_DENSITY {
    int ldpi = 0;
    int mdpi = 1;
    int hdpi = 2;
    int xhdpi = 3;
    int xxhdpi = 4;
    int xxxhdpi = 5;
    int UNKNOWN = -1;
}
