/*
 * Callback from a photo detail view to its screen; the action string names what was chosen.
 */
package com.pelbera.listeners;

import android.graphics.Bitmap;

import com.pelbera.app_data.GtvPhoto;

/**
 * An action on a photo detail: "share", "download" (with the photo and its bitmap) or
 * "ImageClicked" (photo and bitmap null).
 */
public interface OnPhotoDetailClickListener {
    void OnClick(GtvPhoto photo, Bitmap bitmap, String action);
}
