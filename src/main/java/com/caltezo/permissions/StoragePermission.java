/*
 * Chooses the storage permissions by the running API level, e.g. API 33 asks only for
 * READ_MEDIA_IMAGES and API 30 for both the read and the write permission.
 */
package com.caltezo.permissions;

import android.Manifest;
import android.os.Build;

/**
 * Asks for reading and writing shared storage; from Android 13 on, where those permissions are no
 * longer granted, for reading images instead.
 */
public class StoragePermission extends BasePermission {

    @Override
    protected String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
