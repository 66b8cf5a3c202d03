/*
 * App-wide URL settings held as reassignable statics, plus the public Downloads path with a
 * trailing slash, computed once when the class loads.
 */
package com.pelbera.app_data;

import android.os.Environment;

public class Constants {
    public static String  BASE_URL = "BASE_URL";
    public static String  BASE_DOWNLOAD_URL = "BASE_DOWNLOAD_URL";

    public static final String SD_CARD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"/";

}
