/*
 * Groups the string keys used in the commands' parameter maps and in form and query fields; fields
 * declared in an annotation type are implicitly public static final constants, so callers read
 * them as PARAMETERS.ORDER_ID and similar.
 */
package com.pelbera.app_model.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Added SOURCE to prevent storing annotation meta data in .class file
@Retention(RetentionPolicy.SOURCE)
public @interface PARAMETERS {
    String SLUG = "slug";
    String ORDER_ID = "order_id";
    String DEVICE_TYPE = "device_type";
    String DEVICE_ID = "device_id";

    String USERNAME = "username";
    String PASSWORD = "password";
    String FIREBASE_REFERENCE_ID = "firebase_reference_id";
    String DEVICE_TOKEN = "device_token";
    String BRAND = "brand";
    String USER_TYPE = "user_type";
    String ID = "id";
    String TYPE = "type";
    /**
     * Its value is upper-case unlike the rest, and in UploadDocumentCommand the entry under this
     * key holds the file content as a byte[].
     */
    String FILE_PATH = "FILE_PATH";
    /**
     * The map key written by this constant is mode, not gallery_mode.
     */
    String GALLERY_MODE = "mode";
    String FILTER = "filter";
    String PAGE = "page";
    String SORT = "sort";
    String PAGE_SIZE = "pageSize";
    String ORDER_APP_USER_ID = "order_app_user_id";
    String WITH_ALL_USERS = "with_all_users";
    String JSON_IMAGES = "jsonPostObject";
    String LATITUDE = "lat";
    String LONGITUDE = "long";
    String GROUP_ID = "group_id";
    String MEMBERS = "members";
    String NAME = "name";
    String ORDER_FOLDER_ID = "order_folder_id";
    String FIRST_NAME = "first_name";
    String LAST_NAME="last_name";
}
