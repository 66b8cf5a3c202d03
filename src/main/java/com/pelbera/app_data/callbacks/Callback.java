/*
 * Receives a command's outcome: a result or object on success, a download body with its target
 * file, or an error.
 */
package com.pelbera.app_data.callbacks;

import com.pelbera.app_data.CallResult;

import java.io.File;

import okhttp3.ResponseBody;

public interface Callback {

    void onSuccess(CallResult callResult);

    void onDownload(ResponseBody responseBody, File file);

    void onSuccess(Object data);

    void onErrorMessage(String message);

    void onErrorMessage(int resId);
}
