/*
 * Posts the parameter map as form fields for the order given by getParameterInt, running the
 * request synchronously on the calling thread, so execute returns only after the callback has been
 * invoked.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_model.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SaveImageDataCommand extends BaseCommand {
    private static final SaveImageDataCommand ourInstance = new SaveImageDataCommand();

    public static SaveImageDataCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        Call<CallResult> call = apiService.saveOrderImageByMobile(getParameterInt(), getParameters());
	    try {
            Response<CallResult> response = call.execute();
            CallResult apiResponse = response.body();
            // There is no isSuccessful check: Retrofit leaves body() null for non-2xx status
            // codes, so an error response also ends in the invalid_response message.
            if (apiResponse != null) {
                onSuccessResult(apiResponse, callback);
            } else {
                callback.onErrorMessage(R.string.invalid_response);
            }
	    } catch (IOException e) {
            onFailureResult(e, callback);
	        e.printStackTrace();
	    }
    }
}
