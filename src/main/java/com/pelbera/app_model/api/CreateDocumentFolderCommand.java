/*
 * Sends the parameter map through the client's createOrderFolder call. A successful status passes
 * the CallResult body to onSuccessResult, which forwards only status 200 or 204 to onSuccess and
 * reports a null body as invalid_response. An error status and a thrown failure go to the base
 * failure handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class CreateDocumentFolderCommand extends BaseCommand {

    /**
     * Shared by every getInstance caller, so inputs set for one call remain for the next until
     * they are replaced or a failure clears them.
     */
    private static final CreateDocumentFolderCommand ourInstance = new CreateDocumentFolderCommand();

    public static CreateDocumentFolderCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
        Call<CallResult> call = gtvApiClient.createOrderFolder(getParameters());
        call.enqueue(new retrofit2.Callback<CallResult>() {
                         @Override
                         public void onResponse(Call<CallResult> call, Response<CallResult> response) {
                             if (response.isSuccessful()) {
                                 CallResult callResult = response.body();
                                 onSuccessResult(callResult, callback);
                             } else {
                                 onFailureResult(response, callback, gtvApiClient);
                             }
                         }

                         @Override
                         public void onFailure(Call<CallResult> call, Throwable t) {
                             onFailureResult(t, callback);
                         }
                     }
        );
    }
}
