/*
 * A read-only pair of a numeric ID and a GUID string.
 */
package com.pelbera.app_data;

public class LastMessage {
    private int ID;
    private String GUID;

    public int getID() {
        return ID;
    }

    public String getGUID() {
        return GUID;
    }
}
