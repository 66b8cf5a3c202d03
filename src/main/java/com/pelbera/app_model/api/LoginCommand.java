/*
 * Singleton command that sends the parameter map as a sign-in request and reports the
 * LoginCallResult or the failure through the base class's handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class LoginCommand extends BaseCommand {

    private static final LoginCommand ourInstance = new LoginCommand();

    public static LoginCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        // Login runs without a token, so the shared client is rebuilt unauthenticated if it held
        // one; commands that pass a token afterwards build a new authenticated client.
        final GtvApiClient apiClient = GtvApiClient.getInstance("");

        apiClient.login(this.getParameters()).enqueue(new retrofit2.Callback<LoginCallResult>() {
            @Override
            public void onResponse(Call<LoginCallResult> call, Response<LoginCallResult> response) {
                if (response.isSuccessful()) {
                    LoginCallResult result = response.body();

                    LoginCommand.this.onSuccessResult(result, callback);

                } else {
                    LoginCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<LoginCallResult> call, Throwable t) {
                // No response reached the app, so no error body exists.
                LoginCommand.this.onFailureResult(t, callback);

            }
        });
    }
}
