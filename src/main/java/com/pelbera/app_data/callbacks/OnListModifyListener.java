/*
 * List-change listener whose every callback, from clearing through the empty state, has an empty
 * body, so a subclass overrides only those it needs.
 */
package com.pelbera.app_data.callbacks;

import java.util.Collection;

public abstract class OnListModifyListener {

    public void onClearAll(boolean isExists) {

    }

    public void onAddAll(Collection data) {

    }

    public void onAdd(Object object) {

    }

    public void onRemove(Object object) {

    }

    public void TotalCount(int totalCount) {

    }

    public void onDirty(boolean isDirty) {

    }

    public void onEmpty(boolean isEmpty) {

    }
}
