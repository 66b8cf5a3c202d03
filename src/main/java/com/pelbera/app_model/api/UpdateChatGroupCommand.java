/*
 * Updates a chat group asynchronously through one shared instance: the group id comes from
 * getParameterInt and the whole parameter map is sent as form fields, with the decoded
 * CreateGroupResult, an error response or a transport failure handed to the Callback.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_model.httpresults.CreateGroupResult;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateChatGroupCommand extends BaseCommand {
    private static final UpdateChatGroupCommand ourInstance = new UpdateChatGroupCommand();

    public static UpdateChatGroupCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        Call<CreateGroupResult> call = apiService.updateOrderGroup(getParameterInt(), getParameters());
        call.enqueue(new retrofit2.Callback<CreateGroupResult>() {
            @Override
            public void onResponse(Call<CreateGroupResult> call, Response<CreateGroupResult> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply without content the body is null and is passed on as such.
                    CreateGroupResult apiResponse = response.body();
                    onSuccessResult(apiResponse, callback);
                } else {
                    onFailureResult(response, callback, apiService);
                }
            }

            @Override
            public void onFailure(Call<CreateGroupResult> call, Throwable t) {
                onFailureResult(t, callback);
            }
        });
    }
}
