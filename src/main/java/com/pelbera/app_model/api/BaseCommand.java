/*
 * Base for network commands: it holds request inputs (a string map, an upload map, a string, an
 * int, a key store and a bearer token) and turns Retrofit outcomes into Callback calls. A subclass
 * has its inputs set, then overrides execute, which does nothing here, to build and enqueue a
 * call. Responses go to onSuccessResult and failures to one of three onFailureResult forms. The
 * string map is shared state that the failure handlers clear and set to null, the body handler
 * only after it parses, so it must be set again before the next call.
 */
package com.pelbera.app_model.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.callbacks.Callback;
import com.pelbera.app_model.R;

import java.io.IOException;
import java.security.KeyStore;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@SuppressWarnings("ALL")
public abstract class BaseCommand implements ICommand {

    /**
     * Cleared and nulled only by the failure handlers; the success paths leave it as set.
     */
    private HashMap<String, String> parameters;
    private HashMap<String, Object> parametersForFileUpload;
    private String parameterStr;
    /**
     * Holds -1 until setParameter(int) sets it.
     */
    private int parameterInt = -1;
    private KeyStore keyStore;
    private String bearerToken;

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    public BaseCommand() {
    }

    /**
     * Writes the same field as setParameterStr.
     */
    public void setParameter(String parameter) {
        this.parameterStr = parameter;
    }

    public void setParameter(int parameter) {
        this.parameterInt = parameter;
    }

    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public void setParametersForFileUpload(HashMap<String, Object> parametersForFileUpload) {
        this.parametersForFileUpload = parametersForFileUpload;
    }

    /**
     * Does nothing here; each subclass overrides it to build and enqueue its call.
     */
    @Override
    public void execute(final Callback callback) {
    }

    /**
     * Only 200 and 204 reach onSuccess, while any other status reports the server message, and a
     * null result the invalid_response resource.
     */
    public void onSuccessResult(CallResult callResult, Callback callback) {
        if (callResult != null) {
            switch (callResult.getStatus()) {
                case 200:
                case 204:
                    callback.onSuccess(callResult);
                    break;
                // The listed codes only fall into default; a 201, for instance, is also reported
                // through onErrorMessage with its message.
                case 400:
                case 401:
                case 402:
                case 404:
                case 406:
                case 407:
                default:
                    callback.onErrorMessage(callResult.getMessage());
                    break;
            }
        } else {
            callback.onErrorMessage(R.string.invalid_response);
        }
    }

    /**
     * Hands any body, null included, to onSuccess(Object) with no status check.
     */
    public void onSuccessResult(Object object, Callback callback) {
        callback.onSuccess(object);
    }

    /**
     * For an unsuccessful HTTP status: ErrorUtils parses the error with the given client, and its
     * message wins over the generic resource.
     */
    public void onFailureResult(Response<?> response, Callback callback, GtvApiClient gtvApiClient) {

        CallResult callResult = ErrorUtils.parseError(response, gtvApiClient);

        // A null result or an empty message falls back to invalid_response.
        if (callResult != null && !TextUtils.isEmpty(callResult.getMessage())) {
            callback.onErrorMessage(callResult.getMessage());
        } else {
            callback.onErrorMessage(R.string.invalid_response);
        }

        // clear() also empties the caller's map, since setParameters stores the reference;
        // getParameters then returns null until it is set again.
        if (parameters != null) {
            parameters.clear();
            parameters = null;
        }
    }

    /**
     * Reads the raw error body as JSON, then maps that text to CallResult with Gson.
     */
    public void onFailureResult(ResponseBody responseBody, Callback callback) {
        JSONObject result;
        try {
            // string() reads the whole body; a read failure or non-JSON text lands in the catch
            // below.
            result = new JSONObject(responseBody.string());
            Gson gson = new Gson();
            CallResult callResult = gson.fromJson(result.toString(), CallResult.class);
            callback.onErrorMessage(callResult.getMessage());

            if (parameters != null) {
                parameters.clear();
                parameters = null;
            }
        } catch (JSONException | IOException e) {
            // On a parse or read failure the parameter map is kept and invalid_response is reported.
            e.printStackTrace();
            callback.onErrorMessage(R.string.invalid_response);
        }
    }

    /**
     * Any thrown failure, whatever its cause, is logged and then reported as the
     * connection-timeout message.
     */
    public void onFailureResult(Throwable t, Callback callback) {

        Log.e("Code", t.toString());
        if (parameters != null) {
            parameters.clear();
            parameters = null;
        }
        callback.onErrorMessage(R.string.msg_connection_timeout);
    }

    public String getParameterStr() {
        return parameterStr;
    }

    public void setParameterStr(String parameterStr) {
        this.parameterStr = parameterStr;
    }

    public int getParameterInt() {
        return parameterInt;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public HashMap<String, Object> getParametersForFileUpload() {
        return parametersForFileUpload;
    }
}
