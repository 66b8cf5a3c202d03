package com.pelbera.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * <p>
 * This class are used as holder for selected user view.
 * </p>
 *
 */

public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
    private ExImageView imageViewCancel;
    private ExTextView textViewSelectedUserName;
    private View rowMain;
    private ExTextView textViewRemove;

    /**
     * This class extends RecyclerView.ViewHolder directly, so an adapter creates one per row and
     * recycles it with that row.
     */
    public SelectedUserViewHolder(View view) {
        super(view);

        imageViewCancel = view.findViewById(R.id.imageViewCancel);
        textViewSelectedUserName = view.findViewById(R.id.textViewSelectedUserName);
        // rowMain is a plain View, so any view class is accepted under this ID.
        rowMain = view.findViewById(R.id.rowMain);
        textViewRemove = view.findViewById(R.id.textViewRemove);
    }

    public ExImageView getImageViewCancel() {
        return imageViewCancel;
    }

    public View getRowMain() {
        return rowMain;
    }

    public ExTextView getTextViewSelectedUserName() { return textViewSelectedUserName; }

    public ExTextView getTextViewRemove() {
        return textViewRemove;
    }
}
