/*
 * Int codes 1 to 3 for user roles; zero is not assigned.
 */
package com.caltezo.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface USER_TYPE {
    int TRAVELER = 1;
    int FOLLOWER = 2;
    int SPECIAL = 3;
}
