/*
 * Sends a group location update for one order user asynchronously, taking both ids as strings from
 * the parameter map and reporting the result, an error response or a transport failure to the
 * Callback.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateGroupLocationCommand extends BaseCommand {
    private static final UpdateGroupLocationCommand ourInstance = new UpdateGroupLocationCommand();

    public static UpdateGroupLocationCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        // Integer.parseInt converts the stored strings, e.g. "42" becomes 42; a missing key or
        // non-numeric text throws NumberFormatException out of execute before any request is
        // queued.
        Call<CallResult> call = apiService.updateGroupLocation(Integer.parseInt(getParameters().get(PARAMETERS.ORDER_ID)), Integer.parseInt(getParameters().get(PARAMETERS.ORDER_APP_USER_ID)));
        call.enqueue(new retrofit2.Callback<CallResult>() {
            @Override
            public void onResponse(Call<CallResult> call, Response<CallResult> response) {
                if (response.isSuccessful()) {
                    CallResult apiResponse = response.body();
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
