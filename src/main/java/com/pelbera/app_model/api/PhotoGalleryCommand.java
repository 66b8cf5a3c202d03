/*
 * Loads an order's photo gallery asynchronously through one shared instance, reading the order id,
 * gallery mode and remaining options from the parameter map, and reports a 2xx body, an error
 * response or a transport failure to the given Callback.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_data.callbacks.Callback;

import retrofit2.Call;
import retrofit2.Response;

public class PhotoGalleryCommand extends BaseCommand {
    private static final PhotoGalleryCommand ourInstance = new PhotoGalleryCommand();

    public static PhotoGalleryCommand getInstance() {
        return ourInstance;
    }

    @Override
    public void execute(final Callback callback) {
        final GtvApiClient apiService = GtvApiClient.getInstance(getBearerToken());
        // The same map supplies both path values and the query options; a missing order_id or mode
        // key yields a null path value, which Retrofit rejects with an IllegalArgumentException.
        Call<PhotoGalleryCallResult> call = apiService.getPhotoGallery(getParameters().get(PARAMETERS.ORDER_ID), getParameters().get(PARAMETERS.GALLERY_MODE), getParameters());
        call.enqueue(new retrofit2.Callback<PhotoGalleryCallResult>() {
            @Override
            public void onResponse(Call<PhotoGalleryCallResult> call, Response<PhotoGalleryCallResult> response) {
                if (response.isSuccessful()) {
                    PhotoGalleryCallResult apiResponse = response.body();
                    onSuccessResult(apiResponse, callback);
                } else {
                    onFailureResult(response, callback, apiService);
                }
            }

            @Override
            public void onFailure(Call<PhotoGalleryCallResult> call, Throwable t) {
                onFailureResult(t, callback);
            }
        });
    }
}
