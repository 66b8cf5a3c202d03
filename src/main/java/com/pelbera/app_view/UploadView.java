/*
 * Extends BaseView with a single no-argument callback, openUploadGallery.
 */
package com.pelbera.app_view;

public interface UploadView extends BaseView{
    void openUploadGallery();
}
