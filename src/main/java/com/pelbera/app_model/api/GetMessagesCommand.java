/*
 * Singleton command that fetches the intro messages with the bearer token set beforehand; it sends
 * no parameters. A 2xx body goes straight to callback.onSuccess, skipping the base class's success
 * handler, while HTTP errors and transport failures go through its failure handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.IntroMessagesResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetMessagesCommand extends BaseCommand {

    private static final GetMessagesCommand ourInstance = new GetMessagesCommand();

    public static GetMessagesCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        apiClient.getMessages().enqueue(new retrofit2.Callback<IntroMessagesResult>() {
            @Override
            public void onResponse(Call<IntroMessagesResult> call, Response<IntroMessagesResult> response) {
                if (response.isSuccessful()) {
                    IntroMessagesResult result = response.body();
                    callback.onSuccess(result);
                } else {
                    GetMessagesCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<IntroMessagesResult> call, Throwable t) {
                // Runs when no HTTP response arrived, such as on a network error, so there is no
                // error body to decode.
                GetMessagesCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
