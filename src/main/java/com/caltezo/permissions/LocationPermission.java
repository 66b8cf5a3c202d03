/*
 * Supplies the single fine location permission to BasePermission's request flow.
 */
package com.caltezo.permissions;

import android.Manifest;

/**
 * Asks for the fine location permission.
 */
public class LocationPermission extends BasePermission {

    @Override
    protected String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
