/*
 * Binds a message screen's message list, text entry field and send image by looking each up on the
 * activity once. The fields are final, so the getters return the same views for the holder's whole
 * life.
 */
package com.pelbera.viewholders;

import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExListView;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class MessageCenterViewHolder extends BaseViewHolder {


    public ExListView getListViewMessages() {
        return listViewMessages;
    }

    public ExEditText getEditTextMessageText() {
        return editTextMessageText;
    }

    public ExImageView getButtonSend() {
        return buttonSend;
    }

    private final ExListView listViewMessages;
    private final ExEditText editTextMessageText;
    private final ExImageView buttonSend;
    public MessageCenterViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        // Null is stored if the activity's content view has no view with that id.
        listViewMessages = baseActivity.findViewById(R.id.listViewMessages);
        editTextMessageText = baseActivity.findViewById(R.id.editTextMessageText);
        buttonSend = baseActivity.findViewById(R.id.buttonSend);
    }
}
