/*
 * Adds one helper to ListView for bringing the last row into view after rows are added.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that can bring its last row into view.
 */
public class ExListView extends ListView {

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects the last row once the list has laid out its current data, so it is scrolled into
     * view; an empty list is left as it is.
     */
    public void scrollToLastElement() {
        // Posting defers the work until pending layout is done, and getCount is read when it runs,
        // not when this is called; e.g. 10 rows select position 9.
        post(() -> {
            if (getCount() > 0) {
                setSelection(getCount() - 1);
            }
        });
    }
}
