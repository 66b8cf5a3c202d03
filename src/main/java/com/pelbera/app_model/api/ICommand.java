/*
 * Common contract for the API commands: parameters and bearer token are set first, then execute
 * starts the request and reports through the Callback.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.callbacks.Callback;

import java.util.HashMap;

public interface ICommand {

    void setParameters(HashMap<String, String> parameters);

    void setParametersForFileUpload(HashMap<String, Object> parameters);

    void execute(Callback callback);

    void setBearerToken(String token);

    void setParameter(int value);

    void setParameter(String value);
}
