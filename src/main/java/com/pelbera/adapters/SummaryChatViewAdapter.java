/*
 * Fills one list row per chat summary message with the other party's or group's name, the message
 * text and an unread-count badge. Rows are recycled through a view holder kept in each row's tag.
 * On every bind, getView re-tags the map icon and the chat area with that row's message. Two
 * listeners shared by all rows read the tag back on click and pass the message to the listener
 * given to setOnPassengerSelectionListener, if one is set. The signed-in user's id from
 * PreferenceKeeper decides whose name is shown.
 */
package com.pelbera.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelbera.R;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.fcm.FirebaseChatMessage;
import com.pelbera.listeners.OnPassengerSelectionListener;
import com.pelbera.viewholders.SummaryChatAdapterViewHolder;

public class SummaryChatViewAdapter extends ArrayAdapter<FirebaseChatMessage> {

    private final static int RESOURCE = R.layout.rowlayout_summary_chat;
    /**
     * Kept so getView reads each message straight from the collection passed in, by the position
     * the list asks for.
     */
    private final ExCollection<FirebaseChatMessage> objects;
    /**
     * Null until set; clicks are then ignored.
     */
    private OnPassengerSelectionListener onPassengerSelectionListener;

    public SummaryChatViewAdapter(Context context, final ExCollection<FirebaseChatMessage> objects) {
        super(context, RESOURCE, objects);
        this.objects = objects;
    }

    /**
     * Shared by every row; it relies on getView having tagged the clicked view with that row's
     * message.
     */
    private View.OnClickListener mapPositionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FirebaseChatMessage firebaseChatMessage = (FirebaseChatMessage)view.getTag();
            if (onPassengerSelectionListener != null)
                onPassengerSelectionListener.onMapClick(firebaseChatMessage);

        }
    };

    private View.OnClickListener chatPositionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FirebaseChatMessage firebaseChatMessage = (FirebaseChatMessage)view.getTag();
            if (onPassengerSelectionListener != null)
                onPassengerSelectionListener.onMessageClick(firebaseChatMessage);

        }
    };

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        SummaryChatAdapterViewHolder holder;
        // A row is inflated and wired only when no recycled view is offered, so listeners are
        // attached once per row view, not once per bind.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(RESOURCE, null);
            holder = new SummaryChatAdapterViewHolder(view);
            holder.getMapPosition().setOnClickListener(mapPositionOnClickListener);
            // Each bind later replaces this blue filter with the brand button colour.
            holder.getMapPosition().setColorFilter(getContext().getResources().getColor(R.color.blue));
            holder.getChatUserLayout().setOnClickListener(chatPositionOnClickListener);
            view.setTag(holder);
        } else {
            holder = (SummaryChatAdapterViewHolder) view.getTag();
        }

        FirebaseChatMessage msgObject = this.objects.get(index);
        OrderAppUser userInfo = PreferenceKeeper.getInstance(getContext()).getUserDetails().getOrderAppUser();

        // A receiver id marks a one-to-one message. If the signed-in user sent it, the receiver's
        // name is shown, otherwise the sender's. Example: user id 42 and sent_by "42" shows the
        // receiver's first and last name.
        if(msgObject.getReceived_by() != null) {
            if (msgObject.getSent_by().compareTo(String.valueOf(userInfo.getId())) == 0) {
                holder.getTextViewName().setText(msgObject.getReceiver_first_name() + " " + msgObject.getReceiver_last_name());
            } else {
                holder.getTextViewName().setText(msgObject.getSender_first_name() + " " + msgObject.getSender_last_name());
            }
        }else{
            // For a group chat, "message_all" gets a fixed label. With no group name, the name
            // is empty.
            if (msgObject.getGroup_name() != null) {
                if (msgObject.getGroup_name().compareTo("message_all") == 0) {
                    holder.getTextViewName().setText("Message All");
                } else {
                    holder.getTextViewName().setText(msgObject.getGroup_name());
                }
            } else {
                holder.getTextViewName().setText("");
            }
        }

        // BRAND_SETTINGS must already be set, and Color.parseColor throws IllegalArgumentException
        // for a colour string it cannot parse.
        holder.getMapPosition().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
        holder.getTextViewMessageText().setText(msgObject.getMessage());

        // A count of zero or less hides the badge with GONE, so it takes no space in the row.
        if(msgObject.getCount() > 0) {
            holder.getTextViewCount().setVisibility(View.VISIBLE);
            holder.getTextViewCount().setText(String.valueOf(msgObject.getCount()));
        }else{
            holder.getTextViewCount().setVisibility(View.GONE);
        }

        // Tags are set again on each bind because a recycled row may still carry an earlier
        // message.
        holder.getMapPosition().setTag(msgObject);
        holder.getChatUserLayout().setTag(msgObject);

        return view;
    }

    public void setOnPassengerSelectionListener(OnPassengerSelectionListener onPassengerSelectionListener) {
        this.onPassengerSelectionListener = onPassengerSelectionListener;
    }
}
