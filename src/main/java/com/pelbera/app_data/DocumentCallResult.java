/*
 * Call result carrying a collection of documents, read-only here, so null until filled elsewhere.
 */
package com.pelbera.app_data;

import com.pelbera.app_data.collections.ExCollection;

public class DocumentCallResult extends CallResult {

    private ExCollection<PVDocument> data;

    public ExCollection<PVDocument> getData() {
        return data;
    }
}
