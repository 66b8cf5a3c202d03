/*
 * Singleton command that fetches one app user's details, keyed by order id and order app user id.
 * It hands the body straight to callback.onSuccess and routes failures through the base class.
 * Only the two ids are sent; other entries in the parameter map are not used.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.AppUserDetailResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetAppUserDetailsCommand extends BaseCommand {

    private static final GetAppUserDetailsCommand ourInstance = new GetAppUserDetailsCommand();

    public static GetAppUserDetailsCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        // Both ids come from the string map set before execute; a missing or non-numeric value
        // throws here and no callback runs.
        int orderId = Integer.parseInt(getParameters().get(PARAMETERS.ORDER_ID));
        int orderAppUserId = Integer.parseInt(getParameters().get(PARAMETERS.ORDER_APP_USER_ID));

        apiClient.getAppUserDetail(orderId, orderAppUserId).enqueue(new retrofit2.Callback<AppUserDetailResult>() {
            @Override
            public void onResponse(Call<AppUserDetailResult> call, Response<AppUserDetailResult> response) {
                if (response.isSuccessful()) {
                    AppUserDetailResult result = response.body();
                    callback.onSuccess(result);
                } else {
                    GetAppUserDetailsCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<AppUserDetailResult> call, Throwable t) {
                GetAppUserDetailsCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
