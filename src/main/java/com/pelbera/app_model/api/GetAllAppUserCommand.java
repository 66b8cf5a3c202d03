/*
 * Singleton command that fetches the app users of one order for one order app user and reports the
 * body or the failure to the caller's Callback on the main thread. The ids, the other parameters
 * and the bearer token must be set on the shared instance before execute, so the values from the
 * last setter call win.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.AllAppUsersResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetAllAppUserCommand extends BaseCommand {

    private static final GetAllAppUserCommand ourInstance = new GetAllAppUserCommand();

    public static GetAllAppUserCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        // A missing or non-numeric id makes Integer.parseInt throw here, before any request is
        // queued and without calling back.
        int orderId = Integer.parseInt(getParameters().get(PARAMETERS.ORDER_ID));
        int orderAppUserId = Integer.parseInt(getParameters().get(PARAMETERS.ORDER_APP_USER_ID));

        apiClient.getAllAppUsers(orderId, orderAppUserId, this.getParameters()).enqueue(new retrofit2.Callback<AllAppUsersResult>() {
            @Override
            public void onResponse(Call<AllAppUsersResult> call, Response<AllAppUsersResult> response) {
                if (response.isSuccessful()) {
                    AllAppUsersResult result = response.body();
                    callback.onSuccess(result);
                } else {
                    GetAllAppUserCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<AllAppUsersResult> call, Throwable t) {
                GetAllAppUserCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
