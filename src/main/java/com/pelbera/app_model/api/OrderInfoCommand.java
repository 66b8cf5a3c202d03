/*
 * Fetches order details asynchronously through one shared instance: execute builds the call from
 * the bearer token and the integer from getParameterInt, enqueues it, and routes a 2xx body to
 * onSuccessResult, other status codes to onFailureResult with the response and client, and a
 * failed request to onFailureResult with the throwable.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class OrderInfoCommand extends BaseCommand {
    private static final OrderInfoCommand ourInstance = new OrderInfoCommand();


    public static OrderInfoCommand getInstance() {
        return ourInstance;
    }


    @Override
    public void execute(final Callback callback) {
        final GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        Call<OrderInfo> call = apiService.getOrderInformation(getParameterInt());
        call.enqueue(new retrofit2.Callback<OrderInfo>() {
            @Override
            public void onResponse(Call<OrderInfo> call, Response<OrderInfo> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply without content the body is null and is passed on unchanged.
                    onSuccessResult(response.body(), callback);
                } else {
                    onFailureResult(response, callback, apiService);
                }
            }

            @Override
            public void onFailure(Call<OrderInfo> call, Throwable t) {
                onFailureResult(t, callback);
            }
        });
    }
}
