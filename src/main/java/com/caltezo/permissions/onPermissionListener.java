/*
 * Callback through which BasePermission reports one combined answer per request.
 */
package com.caltezo.permissions;

/**
 * Told once a permission request is answered: true when every permission asked for is granted.
 */
public interface onPermissionListener {
    void onPermissionGranted(boolean isPermissionsGranted);
}
