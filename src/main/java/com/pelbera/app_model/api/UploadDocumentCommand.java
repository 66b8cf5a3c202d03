/*
 * Uploads one file to an order asynchronously, reading the file bytes, order id, file name and
 * optional folder id from the file-upload parameter map and building the multipart request through
 * GtvApiClient. A 2xx reply goes to onSuccessResult, while other status codes and transport
 * failures go to onFailureResult.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class UploadDocumentCommand extends BaseCommand {
    private static final UploadDocumentCommand ourInstance = new UploadDocumentCommand();

    public static UploadDocumentCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        // toString is called on the stored object, so a missing order_id key throws a
        // NullPointerException before any request is made.
        String orderId = getParametersForFileUpload().get(PARAMETERS.ORDER_ID).toString();
        // The FILE_PATH entry must hold a byte[] or the cast throws ClassCastException; a missing
        // folder id is sent as 0, while one stored as "17" is parsed to 17.
        Call<CallResult> call = apiService.uploadDocument((byte[]) getParametersForFileUpload().get(PARAMETERS.FILE_PATH),
                orderId,
                getParametersForFileUpload().get(PARAMETERS.NAME).toString(),
                getParametersForFileUpload().get(PARAMETERS.ORDER_FOLDER_ID) != null ? Integer.parseInt(getParametersForFileUpload().get(PARAMETERS.ORDER_FOLDER_ID).toString()) : 0);
        call.enqueue(new retrofit2.Callback<CallResult>() {
            @Override
            public void onResponse(Call<CallResult> call, Response<CallResult> response) {
                if (response.isSuccessful()) {
                    // Every successful upload is reported with status code 204, whatever the
                    // server returned, also when it returned no content.
                    CallResult apiResponse = response.body() != null ? response.body() : new CallResult();
                    apiResponse.setStatus_code(204);
                    onSuccessResult(apiResponse, callback);
                } else {
                    onFailureResult(response, callback, apiService);
                }
            }

            @Override
            public void onFailure(Call<CallResult> call, Throwable t) {
                onFailureResult(t, callback);
            }
        });
    }
}
