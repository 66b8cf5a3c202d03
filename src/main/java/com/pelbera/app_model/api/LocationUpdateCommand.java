/*
 * Singleton command that sends the current parameter map as a location update, using the bearer
 * token set beforehand. It passes the server's CallResult or the failure through the base class's
 * handlers. Because the instance is shared, each execute sends whatever map the last setParameters
 * call stored.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class LocationUpdateCommand extends BaseCommand {

    private static final LocationUpdateCommand ourInstance = new LocationUpdateCommand();

    public static LocationUpdateCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        apiClient.locationUpdate(this.getParameters()).enqueue(new retrofit2.Callback<CallResult>() {
            @Override
            public void onResponse(Call<CallResult> call, Response<CallResult> response) {
                if (response.isSuccessful()) {
                    CallResult result = response.body();

                    LocationUpdateCommand.this.onSuccessResult(result, callback);
                } else {
                    // HTTP errors keep their response and client here, while transport failures
                    // below have only the Throwable.
                    LocationUpdateCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<CallResult> call, Throwable t) {
                LocationUpdateCommand.this.onFailureResult(t, callback);

            }
        });
    }
}
