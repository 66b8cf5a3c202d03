/*
 * Singleton command that loads branding for the slug given by setParameter(String) and passes the
 * result to the base class's success or failure handler. The result arrives on the main thread.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.Branding;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetBrandingCommand extends BaseCommand {

    private static final GetBrandingCommand ourInstance = new GetBrandingCommand();

    public static GetBrandingCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        // The empty token asks for an unauthenticated client. If the shared client held a token,
        // getInstance replaces it, and the next command with a token builds a new one.
        final GtvApiClient apiClient = GtvApiClient.getInstance("");

        apiClient.getBrandingInfoBySlug(this.getParameterStr()).enqueue(new retrofit2.Callback<Branding>() {
            @Override
            public void onResponse(Call<Branding> call, Response<Branding> response) {
                if (response.isSuccessful()) {
                    Branding result = response.body();
                    GetBrandingCommand.this.onSuccessResult(result, callback);
                } else {
                    GetBrandingCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<Branding> call, Throwable t) {
                GetBrandingCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
