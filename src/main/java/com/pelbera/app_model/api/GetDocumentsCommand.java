/*
 * Singleton command that lists the resources of one order, taking the order id from
 * setParameter(int) and the bearer token from setBearerToken; both must be set before execute. The
 * body or the error goes through the base class's handlers to the caller's Callback, on the main
 * thread.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.DocumentCallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class GetDocumentsCommand extends BaseCommand {

    private static final GetDocumentsCommand ourInstance = new GetDocumentsCommand();

    public static GetDocumentsCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {

        final GtvApiClient apiClient = GtvApiClient.getInstance(this.getBearerToken());

        apiClient.getOrderResources(this.getParameterInt()).enqueue(new retrofit2.Callback<DocumentCallResult>() {
            @Override
            public void onResponse(Call<DocumentCallResult> call, Response<DocumentCallResult> response) {
                if (response.isSuccessful()) {
                    DocumentCallResult documentCallResult = response.body();
                    GetDocumentsCommand.this.onSuccessResult(documentCallResult, callback);
                } else {
                    // Passes the client that made the call, the same kind of argument
                    // ErrorUtils.parseError takes to decode an error body.
                    GetDocumentsCommand.this.onFailureResult(response, callback, apiClient);
                }

            }

            @Override
            public void onFailure(Call<DocumentCallResult> call, Throwable t) {
                GetDocumentsCommand.this.onFailureResult(t, callback);
            }
        });
    }
}
