/*
 * Calls deleteImagesByMobile with two values taken from the parameter map, its JSON_IMAGES and
 * ORDER_ID entries. It then hands the CallResult body to onSuccessResult, where only status 200 or
 * 204 reaches onSuccess, and other outcomes go to the base failure handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class DeleteImagesCommand extends BaseCommand {

    private static final DeleteImagesCommand ourInstance = new DeleteImagesCommand();

    public static DeleteImagesCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
        // The map must be set before each execute: a failure on an earlier call leaves it null,
        // and these get calls would then throw before anything is sent. A missing key only yields
        // null.
        Call<CallResult> call = gtvApiClient.deleteImagesByMobile(getParameters().get(PARAMETERS.JSON_IMAGES),
                getParameters().get(PARAMETERS.ORDER_ID));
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
