package com.pelbera.app_data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * define the level of user that can use the app
 */
@Retention(RetentionPolicy.SOURCE)
public @interface USER_TYPE {

     /**
      * SOURCE retention keeps the annotation out of class files; only these int values matter.
      */
     int TRAVELER = 1;
     int FOLLOWER = 2;
     int SPECIAL = 3;
}
