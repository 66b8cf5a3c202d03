/*
 * Gathers app-wide constants: the download folder path, broadcast action names, the page size, a
 * date pattern, permission request codes, month names and bundle extra keys.
 */
package com.pelbera.app;

import android.os.Environment;

public final class AppConstant {

    /**
     * Computed once when the class loads, from the public Downloads directory with "/TTK"
     * appended.
     */
    public static final String FOLDER_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/TTK";
    public static final int REQUIRED_RAM_SIZE = 2500;
    /**
     * Not final, so code can change this id at run time.
     */
    public static int CHAT_NOTIFICATION_ID = 10000;
    public static final String UPDATE_CHAT_USERS = "UPDATE_CHAT_USERS";
    public static final String UPDATE_STATUS = "UPDATE_STATUS";
    public static final String UPDATE_MESSAGE_LIST = "UPDATE_MESSAGE_LIST";
    public static final int PAGE_SIZE = 20;
    public static final String CAMERA = "Camera";
    public static final String UPDATE_MAP = "UPDATE_MAP";
    public static final String DATE_FORMAT_RELEASE = "MM/dd/yyyy";

    /**
     * Each request code is distinct, so a permission result can be matched to the request that
     * asked for it.
     */
    public class PERMISSION_CODES {
        public static final int PERMISSION_REQUEST_CODE_CAMERA = 242;
        public static final int PERMISSION_REQUEST_CODE_LOCATION = 243;
        public static final int PERMISSION_REQUEST_CODE_STORAGE = 240;

        public static final int REQUEST_PERMISSION_SETTING = 241;
        public static final int PERMISSION_REQUEST_CODE_STORAGE_AND_LOCATION = 245;
    }

    public interface Month {

        /**
         * Index 0 is January, so a zero-based Calendar.MONTH value can index this array directly.
         */
        String MONTHNAME[] = new String[]{"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};
    }

    /**
     * Keys for Intent and Bundle extras; showNotification stores the video address under
     * VIDEO_URL.
     */
    public static class BUNDLE {

        public static final String VIDEO_URL = "VIDEO_URL";
        public static final String VIDEO_MODE = "VIDEO_MODE";
        public static final String GROUP_NAME = "GROUP_NAME";
        public static final String SLIDE_LIST = "SLIDE_LIST";
        public static final String DEVICE_ID = "DEVICE_ID";
        public static final String CHAT_KEY = "CHAT_KEY";
        public static final String APP_USERS_LIST = "APP_USERS_LIST";
        public static final String ADD_NEW_MEMBER = "ADD_NEW_MEMBER";
        public static final String UPDATE_LOCATION = "UPDATE_LOCATION";
        public static final String PAGE_NUMBER = "PAGE_NUMBER";
        public static final String MESSAGEID = "MESSAGEID";
        public static final String DELIVER_TYPE = "DELIVER_TYPE";
    }
}
