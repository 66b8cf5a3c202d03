/*
 * Callback from the gallery adapter to its screen when a photo is tapped.
 */
package com.pelbera.listeners;

import com.pelbera.app_data.GtvPhoto;

/**
 * A photo of a gallery page was tapped: the photo, its position and the page number.
 */
public interface OnClickListener {
    void OnClick(GtvPhoto photo, int position, int pageNumber);
}
