/*
 * Singleton command that fetches the app users of one order through the map endpoint and passes
 * the result through the base class's success and failure handlers to the caller's Callback. It
 * needs only the order id, but the whole parameter map is sent along with it. Parameters and
 * bearer token must be set on the shared instance before execute.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.AllAppUsersResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetAllAppUserOnMapCommand extends BaseCommand {

    private static final GetAllAppUserOnMapCommand ourInstance = new GetAllAppUserOnMapCommand();

    public static GetAllAppUserOnMapCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        // An absent or non-numeric order id makes Integer.parseInt throw before the request is
        // queued.
        int orderId = Integer.parseInt(getParameters().get(PARAMETERS.ORDER_ID));

        apiClient.getAllAppUsersOnMap(orderId, this.getParameters()).enqueue(new retrofit2.Callback<AllAppUsersResult>() {
            @Override
            public void onResponse(Call<AllAppUsersResult> call, Response<AllAppUsersResult> response) {
                // A 2xx body is checked by its status (a refusal reports its message). A non-2xx
                // response is handed over with the client so its error body can be decoded.
                if (response.isSuccessful()) {
                    AllAppUsersResult result = response.body();
                    GetAllAppUserOnMapCommand.this.onSuccessResult(result, callback);
                } else {
                    GetAllAppUserOnMapCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<AllAppUsersResult> call, Throwable t) {
                // Reached with no HTTP response at all, for example on a network error.
                GetAllAppUserOnMapCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
