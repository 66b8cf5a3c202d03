/*
 * An ArrayList with one extra method that turns the list into JSON text, using a new Gson each
 * time it is called.
 */
package com.pelbera.app_data.collections;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * List of model objects that can be written as a JSON array.
 */
public class ExCollection<T> extends ArrayList<T> {

    /**
     * The elements as a JSON array, each written from its runtime class.
     */
    public String toJson() {
        // An empty list gives "[]".
        return new Gson().toJson(this);
    }
}
