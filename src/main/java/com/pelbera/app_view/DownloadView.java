/*
 * Extends BaseView with callbacks for a video notification message and for a file path with a
 * success flag.
 */
package com.pelbera.app_view;

public interface DownloadView extends BaseView {
    void showVideoNotification(String message);
    void showDownloadPath(String absoluteFilePath, boolean success);
}
