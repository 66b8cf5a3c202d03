package com.pelbera.viewholders;

import android.view.View;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Controls view holder class
 */
public class SummaryMessageAdapterViewHolder extends BaseViewHolder {

    private ExImageView mapPosition;
    private View layoutRow;
    private ExTextView textViewName;
    private ExTextView textViewLastMessage;

    /**
     * mapPosition, textViewName and textViewLastMessage are also read by the chat summary holder,
     * so both row layouts share these ID names.
     */
    public SummaryMessageAdapterViewHolder(View view) {
        super(view);
        mapPosition = view.findViewById(R.id.mapPosition);
        // The field is a plain View, so any view class works for layoutRow. A missing ID gives null
        // without failing construction.
        layoutRow = view.findViewById(R.id.layoutRow);
        textViewName = view.findViewById(R.id.textViewName);
        textViewLastMessage = view.findViewById(R.id.textViewLastMessage);
    }

    public ExImageView getMapPosition() { return mapPosition; }

    public View getLayoutRow() { return layoutRow; }

    public ExTextView getTextViewName() { return textViewName; }

    public ExTextView getTextViewLastMessage() { return textViewLastMessage; }
}
