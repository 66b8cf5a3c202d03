/*
 * Keeps the views of one user row for an adapter: a main text, a count text, the row layout, a
 * map-position image, a chat image, an edit-group text and a mark image. All are final and found
 * by id in the given view in the constructor, so binding code only reads them through the getters.
 */
package com.pelbera.viewholders;

import android.view.View;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public class OrderAppUserAdapterViewHolder extends BaseViewHolder {
    private final ExTextView textView;
    private final ExTextView textViewCount;
    private final View layoutRow;
    private final ExImageView mapPosition;
    private final ExImageView chat;

    public ExTextView getEditGroup() {
        return editGroup;
    }

    private final ExTextView editGroup;
    private final ExImageView imageViewUserMark;
    public OrderAppUserAdapterViewHolder(View v) {
        super(v);
        textView = v.findViewById(R.id.textView);
        textViewCount = v.findViewById(R.id.textViewCount);
        layoutRow = v.findViewById(R.id.layoutRow);
        mapPosition = v.findViewById(R.id.mapPosition);
        chat = v.findViewById(R.id.chat);
        editGroup = v.findViewById(R.id.editGroup);
        // Found by the id imageViewMark, which differs from the field and getter names.
        imageViewUserMark=v.findViewById(R.id.imageViewMark);
    }

    public ExTextView getTextView() {
        return textView;
    }

    public ExTextView getTextViewCount() {
        return textViewCount;
    }

    public View getLayoutRow() {
        return layoutRow;
    }

    public ExImageView getMapPosition() {
        return mapPosition;
    }

    public ExImageView getChat() {
        return chat;
    }

    public ExImageView getImageViewUserMark() {
        return imageViewUserMark;
    }
}
