/*
 * Holds one string constant, "android", identifying the device platform.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DEVICE_TYPE {
    String ANDRIOD = "android";
}
