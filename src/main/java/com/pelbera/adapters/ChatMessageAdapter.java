/*
 * Supplies a ListView with chat rows in two layouts, one for messages from others and one for the
 * logged-in user's own messages. getItemViewType picks the layout by comparing each message's
 * sender id with the user stored in PreferenceKeeper. getView then inflates or reuses a row of
 * that layout and fills the name, time and text through a view holder kept in the row's tag. A
 * receiver name given to the constructor, when non-empty, replaces the message's own sender names
 * on received rows. A separate helper rewrites a UTC server time string in the device's zone.
 */
package com.pelbera.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.caltezo.common.MESSAGE_TYPE;
import com.pelbera.R;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.fcm.FirebaseChatMessage;
import com.pelbera.viewholders.ChatMessageAdapterViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChatMessageAdapter extends ArrayAdapter<FirebaseChatMessage> {

    /**
     * When non-empty, this name is shown on every received row instead of the first and last names
     * carried by each message.
     */
    private String mReceiverName;
    private final ExCollection<FirebaseChatMessage> objects;
    private final FirebaseUser mOrderAppUser;

    /**
     * The same collection goes to ArrayAdapter and to objects, so getObjects returns the very list
     * the adapter reads rows from.
     */
    public ChatMessageAdapter(Context context, int textViewResourceId, ExCollection<FirebaseChatMessage> objects, String receiverName, FirebaseUser orderAppSenderUser) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        mReceiverName = receiverName;
        mOrderAppUser = orderAppSenderUser;
    }

    @Override
    public int getViewTypeCount() {
        // return the total number of view types: received and sent messages
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // return a value between 0 and (getViewTypeCount - 1)
        FirebaseChatMessage orderAppChatMessage = getItem(position);
        OrderAppUser oau = PreferenceKeeper.getInstance(getContext()).getUserDetails().getOrderAppUser();
        // A row counts as received only when sent_by is non-empty and its parsed int differs from
        // the stored user's id. For example, sent_by "42" with user id 7 gives RECEIVER, while "7"
        // or an empty value gives SENDER. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(orderAppChatMessage.getSent_by()) && Integer.parseInt(orderAppChatMessage.getSent_by()) != oau.getId()) {
            return MESSAGE_TYPE.RECEIVER;
        } else {
            return MESSAGE_TYPE.SENDER;
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a convertView only from rows of the same view type, so the holder
        // read from the tag always belongs to the layout chosen below.
        ChatMessageAdapterViewHolder holder = null;

        //    get the data we need
        FirebaseChatMessage rowItem = getItem(position);

        int viewType = getItemViewType(position);

        // check item type first to create specific view
        if (viewType == MESSAGE_TYPE.RECEIVER) {
            if (convertView == null) {
                // The cast requires the adapter to be built with an Activity as its context; any
                // other Context throws ClassCastException here.
                LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
                convertView = inflater.inflate(R.layout.rowlayout_message_receiver_row, parent, false);
                holder = new ChatMessageAdapterViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChatMessageAdapterViewHolder) convertView.getTag();
            }

            if (mReceiverName!= null && !TextUtils.isEmpty(mReceiverName)) {
                holder.getTextViewName().setText(mReceiverName);
            } else {
                // The fallback joins the message's first and last names with one space, e.g. "Ana"
                // and "Ruiz" give "Ana Ruiz".
                holder.getTextViewName().setText(rowItem.getSender_first_name());
                holder.getTextViewName().append(" ");
                holder.getTextViewName().append(rowItem.getSender_last_name());

            }

        } else {
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
                convertView = inflater.inflate(R.layout.rowlayout_message_sender_row, parent, false);
                holder = new ChatMessageAdapterViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChatMessageAdapterViewHolder) convertView.getTag();
            }

            // Sender rows always show the stored user's own name, read fresh from preferences, and
            // never the names carried by the message.
            OrderAppUser oau = PreferenceKeeper.getInstance(getContext()).getUserDetails().getOrderAppUser();
            holder.getTextViewName().setText(oau.getFirst_name());
            holder.getTextViewName().append(" ");
            holder.getTextViewName().append(oau.getLast_name());
        }

        // now that we have a (possibly new) holder, use it to update the rowView appearance
        if (rowItem.getTimestamp() != 0) {
            // The timestamp is read as epoch milliseconds and shown in the device's zone and
            // locale. A zero timestamp shows no time.
            Date date = new Date(rowItem.getTimestamp());
            // The pattern gives the short month name, day and year separated by commas, then a
            // 12-hour time with an AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM,dd,yyyy hh:mm a", Locale.getDefault());
            String formattedDate = sdf.format(date);
            holder.getTextViewTime().setText(formattedDate);
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous
            // message's time.
            holder.getTextViewTime().setText("");
        }
        // The holder can return null for the sent indicator, so it is hidden only when present.
        if (holder.getTextViewSent() != null)
            holder.getTextViewSent().setVisibility(View.INVISIBLE);
        holder.getTextViewMessageText().setVisibility(View.VISIBLE);
        holder.getTextViewMessageText().setText(rowItem.getMessage());
        return convertView;
    }

    /**
     * Parses the input as dd-MM-yyyy HH:mm:ss in UTC and formats it again in the same pattern in
     * the device's default zone. On a device at UTC+2, 12:00:00 becomes 14:00:00, and the day
     * rolls forward when the hour passes midnight. Any parse failure, null input included, is
     * swallowed and the placeholder string is returned.
     */
    public String convertServerDateToUserTimeZone(String serverTime) {
        String serverDateStr = "0000-00-00 00:00:00";
        String serverPattern = "dd-MM-yyyy HH:mm:ss";
        try {
            final SimpleDateFormat serverSdf = new SimpleDateFormat(serverPattern, Locale.ENGLISH);
            serverSdf.setTimeZone(TimeZone.getTimeZone("UTC")); // parse as UTC
            Date createDate = serverSdf.parse(serverTime);
            // Looking up the default zone's ID yields the device's current default time zone.
            TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID()); // Device default timezone
            SimpleDateFormat userSdf = new SimpleDateFormat(serverPattern, Locale.ENGLISH);
            userSdf.setTimeZone(tz);
            serverDateStr = userSdf.format(createDate);
        } catch (Exception e) {
        }
        return serverDateStr;
    }

    /**
     * This is the live backing list; changes made to it directly reach the ListView only after
     * notifyDataSetChanged is called.
     */
    public ExCollection<FirebaseChatMessage> getObjects() {
        return objects;
    }
}
