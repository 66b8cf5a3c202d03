/*
 * Turns a failed Retrofit response into a CallResult by decoding its error body with the client's
 * own Gson converter. When there is no client, no Retrofit, or the body can't be read, it falls
 * back to a local 400 result with a fixed message.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.CallResult;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static CallResult parseError(Response<?> response, GtvApiClient apiClient) {

        CallResult error = new CallResult();
        // The 400 in each fallback is set here; it is not read from the server's reply.
        if (apiClient == null) {
            error.setStatus_code(400);
            error.setMessage("Invalid Api response.");

            return error;
        }

        if (apiClient.getRetrofit() == null) {
            error.setStatus_code(400);
            error.setMessage("Invalid Api response.");

            return error;
        }

        Converter<ResponseBody, CallResult> converter =
                apiClient.getRetrofit().responseBodyConverter(CallResult.class, new Annotation[0]);

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new CallResult();
            error.setStatus_code(400);
            error.setMessage("Invalid Api response.");
        }
        return error;
    }
}
