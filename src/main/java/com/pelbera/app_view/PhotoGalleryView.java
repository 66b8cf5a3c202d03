/*
 * Extends BaseView with callbacks that receive a PhotoGalleryCallResult and the CallResult passed
 * to deleteApiResponse.
 */
package com.pelbera.app_view;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.PhotoGalleryCallResult;

public interface PhotoGalleryView extends BaseView {
    void setPhotoGallery(PhotoGalleryCallResult photoGalleryCallResult);
    void deleteApiResponse(CallResult callResult);
}
