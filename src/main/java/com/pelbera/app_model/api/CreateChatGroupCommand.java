/*
 * Sends the parameter map through the client's createOrderGroup call and routes the outcome
 * through BaseCommand: a successful status passes the CreateGroupResult body to onSuccessResult,
 * an error status goes to the ErrorUtils-based failure handler, and a thrown failure to the
 * connection-timeout message.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_model.httpresults.CreateGroupResult;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class CreateChatGroupCommand extends BaseCommand {

    /**
     * A single instance serves every getInstance caller, so parameters and token set by one caller
     * stay for the next; set them just before execute.
     */
    private static final CreateChatGroupCommand ourInstance = new CreateChatGroupCommand();

    public static CreateChatGroupCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient gtvApiClient = GtvApiClient.getInstance(getBearerToken());
        Call<CreateGroupResult> call = gtvApiClient.createOrderGroup(getParameters());
        // The request runs asynchronously, so a failure here clears whatever parameter map is set
        // at that moment, possibly one set by a later caller.
        call.enqueue(new retrofit2.Callback<CreateGroupResult>() {
                         @Override
                         public void onResponse(Call<CreateGroupResult> call, Response<CreateGroupResult> response) {
                             if (response.isSuccessful()) {
                                 CreateGroupResult callResult = response.body();
                                 onSuccessResult(callResult, callback);
                             } else {
                                 onFailureResult(response, callback, gtvApiClient);
                             }
                         }

                         @Override
                         public void onFailure(Call<CreateGroupResult> call, Throwable t) {
                             onFailureResult(t, callback);
                         }
                     }
        );
    }
}
