/*
 * The base model that each backend reply extends, so any reply can be checked through getStatus
 * and getMessage. status is an int and reads 0 when never set.
 */
package com.pelbera.app_data;

/**
 * Common part of every backend reply: the status carried in the JSON body (key "status"), a
 * message for the user and, for folder operations, a document status.
 */
public class CallResult extends Base {
    private int status;
    private String message;
    /**
     * This class has no setter for it, so its value comes from the reply as received.
     */
    private String docStatus;

    public int getStatus() {
        return status;
    }

    /**
     * Sets the value that getStatus returns (JSON key "status").
     */
    public void setStatus_code(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDocStatus() {
        return docStatus;
    }
}
