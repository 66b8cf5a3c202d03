/*
 * Caches one option row's label text, description text and row layout, each looked up by id in the
 * given view and read through a getter.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public class MoreOptionsAdapterViewHolder extends BaseViewHolder {
    private final ExTextView textViewLabel;
    private final ExTextView textViewDescription;
    private final RelativeLayout rowLayout;

    public MoreOptionsAdapterViewHolder(View v) {
        super(v);
        // The ids are label and description, which are shorter than the field names.
        textViewLabel = v.findViewById(R.id.label);
        textViewDescription = v.findViewById(R.id.description);
        rowLayout = v.findViewById(R.id.rowLayout);
    }

    public ExTextView getTextViewLabel() {
        return textViewLabel;
    }

    public ExTextView getTextViewDescription() {
        return textViewDescription;
    }

    public RelativeLayout getRowLayout() {
        return rowLayout;
    }
}
