/*
 * Caches four text views of a chat message item: the name, message text, sent and time views. Each
 * is looked up once by id in the given view, so an adapter can fill them through the getters
 * without searching the view again.
 */
package com.pelbera.viewholders;

import android.view.View;

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public class ChatMessageAdapterViewHolder extends BaseViewHolder {
    public ExTextView getTextViewSent() {
        return textViewSent;
    }

    public ExTextView getTextViewTime() {
        return textViewTime;
    }

    public ExTextView getTextViewMessageText() {
        return textViewMessageText;
    }

    public ExTextView getTextViewName() {
        return textViewName;
    }

    private final ExTextView textViewName;
    private final ExTextView textViewMessageText;
    private final ExTextView textViewSent;
    private final ExTextView textViewTime;

    /**
     * Each lookup returns null if the inflated layout lacks that id, and the matching getter then
     * returns null.
     */
    public ChatMessageAdapterViewHolder(View v) {
        super(v);
        textViewName = v.findViewById(R.id.textViewName);
        textViewMessageText = v.findViewById(R.id.textViewMessageText);
        textViewSent = v.findViewById(R.id.textViewSent);
        textViewTime = v.findViewById(R.id.textViewTime);
    }
}
