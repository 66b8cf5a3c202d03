/*
 * Declares four callbacks, two of them taking an int count, that an implementer supplies.
 */
package com.pelbera.activities.listeners;

public interface OnHomeActivityListener {
    void setMessagingView(int count);
    void setMappingView(int count);
    void setDocumentCount();
    void setHeaderTTK();
}
