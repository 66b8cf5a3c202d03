/*
 * Calls deleteOrderFolderResources with only the int parameter. The CallResult body goes to
 * onSuccessResult, where only status 200 or 204 reaches onSuccess, and an error status or thrown
 * failure goes to the base failure handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class DeleteFolderCommand extends BaseCommand {

    private static final DeleteFolderCommand ourInstance = new DeleteFolderCommand();

    public static DeleteFolderCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
        // Takes the id from setParameter(int), or -1 if it was never called; a failure leaves that
        // int untouched, since only the map is cleared.
        Call<CallResult> call = gtvApiClient.deleteOrderFolderResources(getParameterInt());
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
