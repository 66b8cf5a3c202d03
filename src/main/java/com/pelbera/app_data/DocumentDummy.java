/*
 * Pairs a parent document String with a collection of Strings; unlike most models here it does not
 * extend Base, so it lacks toJson.
 */
package com.pelbera.app_data;

import com.pelbera.app_data.collections.ExCollection;

public class DocumentDummy {

    private String parentDocument;
    private ExCollection<String> data;

    public String getParentDocument() {
        return parentDocument;
    }

    public void setParentDocument(String parentDocument) {
        this.parentDocument = parentDocument;
    }

    public ExCollection<String> getData() {
        return data;
    }

    public void setData(ExCollection<String> data) {
        this.data = data;
    }
}
