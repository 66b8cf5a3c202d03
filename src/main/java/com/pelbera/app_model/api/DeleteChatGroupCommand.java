/*
 * Calls deleteOrderGroup with the int parameter and the parameter map. The CallResult body goes to
 * onSuccessResult, so only status 200 or 204 reaches onSuccess, and failures go to the base
 * handlers.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class DeleteChatGroupCommand extends BaseCommand {

    private static final DeleteChatGroupCommand ourInstance = new DeleteChatGroupCommand();

    public static DeleteChatGroupCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
        // The int is -1 unless setParameter(int) ran on this shared instance; both inputs are read
        // now, when the call is built.
        Call<CallResult> call = gtvApiClient.deleteOrderGroup(getParameterInt(), getParameters());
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
