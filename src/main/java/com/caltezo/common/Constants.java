/*
 * Shared constants: the app's folder on external storage and the string keys for passing values
 * between activities in Bundle extras.
 */
package com.caltezo.common;

import android.os.Environment;

public final class Constants {

    /**
     * Application folder name under external storage
     */
    public static final String FOLDER_NAME = "LENZMARK_HUNT";
    /**
     * Computed once at class load from the external storage root, giving that root path plus
     * "/LENZMARK_HUNT"; it is not recomputed if storage changes later.
     */
    public static final String FOLDER_PATH = Environment.getExternalStorageDirectory().getPath() + "/" + FOLDER_NAME;

    /**
     * Bundle key names for activity
     */
    public class BUNDLE {
        /**
         * Each key's value equals its name, so sender and receiver must use these same constants;
         * a key that was never put returns null from getString.
         */
        public static final String TITLE = "TITLE";
        public static final String URL = "URL";
        public static final String LATITUDE = "LATITUDE";
        public static final String LONGITUDE = "LONGITUDE";
        public static final String DESTINATION_LATITUDE = "DESTINATION_LATITUDE";
        public static final String DESTINATION_LONGITUDE = "DESTINATION_LONGITUDE";
        public static final String MAP_LIST = "MAP_LIST";
        public static final String TITLE_ANGLE = "TITLE_ANGLE";
        public static final String BEARING_ANGLE = "BEARING_ANGLE";
        public static final String DISTANCE = "DISTANCE";
        public static final String IMAGE_PATH = "IMAGE_PATH";
        public static final String IMAGE_THUMB_PATH = "IMAGE_THUMB_PATH";

        public static final String ZOOM ="ZOOM";
        public static final String MARKER_NAME ="MARKER_NAME";
    }
}
