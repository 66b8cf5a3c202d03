/*
 * Holds the views of one chat user row for a RecyclerView adapter: the user image, a selection
 * image, a name text and the row root. Each is found once by id in the constructor and exposed
 * through a getter for binding code.
 */
package com.pelbera.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Extends RecyclerView.ViewHolder directly rather than BaseViewHolder, so the view passed to super
 * is the item view the RecyclerView recycles.
 */
public class ChatUserViewHolder extends RecyclerView.ViewHolder {
    public ExImageView getImageViewUser() {
        return imageViewUser;
    }

    public ExTextView getTextViewSelectedUserName() {
        return textViewSelectedUserName;
    }

    private ExImageView imageViewUser=null;
    private ExImageView imageViewSelected=null;
    private ExTextView textViewSelectedUserName=null;
    private View rowMain=null;

    public View getRowMain() {
        return rowMain;
    }

    public ExImageView getImageViewSelected() {
        return imageViewSelected;
    }

    public ChatUserViewHolder(View v) {
        super(v);
        imageViewUser = v.findViewById(R.id.imageViewUser);
        imageViewSelected = v.findViewById(R.id.imageViewSelected);
        textViewSelectedUserName = v.findViewById(R.id.textViewSelectedUserName);
        rowMain = v.findViewById(R.id.rowMain);
    }
}
