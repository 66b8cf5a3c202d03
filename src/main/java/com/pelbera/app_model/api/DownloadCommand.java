/*
 * Fetches the resource named by the string parameter and hands the raw response body, plus a File
 * for the FILE_PATH entry, to onDownload; this class writes no bytes itself. The map is captured
 * before enqueueing. On a successful status, a null map reports invalid_parameters and a null or
 * empty path reports invalid_path. An unsuccessful status reports invalid_response without reading
 * the error body. A thrown failure goes to the base handler, which logs it, nulls the parameter
 * map and reports the timeout message.
 */
package com.pelbera.app_model.api;

import android.text.TextUtils;

import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_model.R;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class DownloadCommand extends BaseCommand {

    private static final DownloadCommand ourInstance = new DownloadCommand();

    public static DownloadCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        try {
            GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
            Call<ResponseBody> call = gtvApiClient.downloadFile(getParameterStr());
            // This download's parameters, which a later execute on the shared instance replaces.
            final HashMap<String, String> parameters = getParameters();
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 if (response.isSuccessful()) {
                                     if (parameters != null) {
                                         String filePath = parameters.get(PARAMETERS.FILE_PATH);
                                         if (!TextUtils.isEmpty(filePath)) {
                                             // new File only builds a path object; nothing is
                                             // created or checked on disk here.
                                             final File file = new File(filePath);
                                             callback.onDownload(response.body(), file);
                                         } else {
                                             callback.onErrorMessage(R.string.invalid_path);
                                         }
                                     } else {
                                         callback.onErrorMessage(R.string.invalid_parameters);
                                     }
                                 } else {
                                     // Unlike the other commands, the error body is not parsed
                                     // here, so no server message reaches the callback.
                                     callback.onErrorMessage(R.string.invalid_response);
                                 }
                             }

                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {
                                 onFailureResult(t, callback);
                             }
                         }
            );

        } catch (OutOfMemoryError e) {
            throw e;
        }
    }
}
