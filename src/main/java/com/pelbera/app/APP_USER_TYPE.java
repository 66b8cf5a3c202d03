/*
 * Limits annotated String values to the two user modes below, checked by lint at build time only.
 */
package com.pelbera.app;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({APP_USER_TYPE.GOING_ON_TRIP, APP_USER_TYPE.FOLLOWING_FROM_HOME})
@Retention(RetentionPolicy.SOURCE)
public @interface APP_USER_TYPE {

    String GOING_ON_TRIP = "going_on_trip";
    String FOLLOWING_FROM_HOME = "following_from_home";

}
