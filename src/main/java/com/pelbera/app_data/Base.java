package com.pelbera.app_data;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base model object class that can be serialized to JSON.
 */
public class Base implements Serializable {

    /**
     * Serializes the runtime subclass's fields because Gson inspects this.getClass(). Gson leaves
     * null fields out by default.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
