package com.pelbera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.travel.tripkit.pro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ttk_production";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final String APP_NAME = "ttk";
  public static final String BASE_URL = "https://api.app-backend.example/";
  public static final String BASE_DOWNLOAD_URL = "https://api.app-backend.example/";
  public static final String FIREBASE_DATABASE_URL = "https://YOUR_FIREBASE_PROJECT-default-rtdb.firebaseio.com/";
  public static final String FAQ_URL = "https:///api.app-backend.example/mobile/v1/faqs/";
  public static final String FOLDER_NAME = "TTK";
  public static final String IMAGE_FOLDER = "images/uploaded";
  public static final String VIDEO_IMAGE_FOLDER = "images";
  public static final String HASH_TAG = "#TravelTripKit";
  public static final String TITLE_NOTIFICATION = "Travel TripKit Notification!";
  public static final String ACTION_UPLOAD = "com.travel.tripkit.services.action.UPLOAD";
  public static final String ACTION = "TTK_FILE_UPLOAD_ACTION";
}
