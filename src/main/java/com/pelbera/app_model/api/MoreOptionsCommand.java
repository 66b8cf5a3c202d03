/*
 * Singleton command that fetches the extra options for one order, taking the order id from
 * setParameter(int) and the token from setBearerToken before execute. Results reach the caller's
 * Callback on the main thread through the base class's success and failure handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.MoreOptions;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class MoreOptionsCommand extends BaseCommand {

    private static final MoreOptionsCommand ourInstance = new MoreOptionsCommand();

    public static MoreOptionsCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        // getInstance reuses the shared client when the token matches the last one and builds a
        // new one otherwise.
        apiClient.getMoreOptions(this.getParameterInt()).enqueue(new retrofit2.Callback<MoreOptions>() {
            @Override
            public void onResponse(Call<MoreOptions> call, Response<MoreOptions> response) {
                if (response.isSuccessful()) {
                    MoreOptions result = response.body();
                    MoreOptionsCommand.this.onSuccessResult(result, callback);
                } else {
                    MoreOptionsCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<MoreOptions> call, Throwable t) {
                MoreOptionsCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
