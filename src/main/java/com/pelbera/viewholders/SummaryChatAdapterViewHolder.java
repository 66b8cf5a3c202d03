/*
 * Finds five views of one row by ID when constructed and returns them through getters. All five
 * fields are final, so each holder keeps the views of the single item view it was built from.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Controls view holder class
 */
public class SummaryChatAdapterViewHolder extends BaseViewHolder {

    private final ExTextView textViewName;
    private final ExTextView textViewMessageText;
    private final ExTextView textViewCount;
    private final ExImageView mapPosition;
    private final LinearLayout chatUserLayout;

    public SummaryChatAdapterViewHolder(View view) {
        // Three field names differ from their IDs: textViewMessageText reads textViewLastMessage,
        // textViewCount reads count and chatUserLayout reads messageid.
        super(view);
        textViewName    = view.findViewById(R.id.textViewName);
        textViewMessageText = view.findViewById(R.id.textViewLastMessage);
        textViewCount = view.findViewById(R.id.count);
        mapPosition = view.findViewById(R.id.mapPosition);
        chatUserLayout = view.findViewById(R.id.messageid);
    }

    public ExTextView getTextViewCount() {
        return textViewCount;
    }

    public ExTextView getTextViewMessageText() {
        return textViewMessageText;
    }

    public ExTextView getTextViewName() {
        return textViewName;
    }

    public ExImageView getMapPosition() {
        return mapPosition;
    }

    public LinearLayout getChatUserLayout() {
        return chatUserLayout;
    }
}
