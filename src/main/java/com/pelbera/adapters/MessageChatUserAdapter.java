package com.pelbera.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.listeners.OnPassengerSelectionListener;
import com.pelbera.viewholders.OrderAppUserAdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat and group list rows with chat, map, edit and delete actions, each forwarded to
 * OnPassengerSelectionListener.
 */
public class MessageChatUserAdapter extends ArrayAdapter<FirebaseUser> {
    private static final int RESOURCE = R.layout.rowlayout_order_app_user;

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    public List<FirebaseUser> getMessageGroupList() {
        return objects;
    }

    private final BaseActivity context;

    private final ArrayList<FirebaseUser> objects;

    private OnPassengerSelectionListener onPassengerSelectionListener;

    private View.OnClickListener chatOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseUser order = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onMessageClick(order);
            }
        }
    };

    private View.OnClickListener mapPositionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseUser order = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onMapClick(order);
            }
        }
    };

    /**
     * Delete is offered only to admins or to the user whose id equals Created_By parsed as an
     * integer. A non-numeric Created_By makes Integer.valueOf throw. Returning false leaves the
     * long press unconsumed, so the row's click can still fire on release.
     */
    private View.OnLongClickListener TextViewOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {

            FirebaseUser order = (FirebaseUser) view.getTag();
            if (order != null && order.getCreated_By() != null) {
                if (context.getUserDetails().getOrderAppUser().isAdmin() ||
                        context.getUserDetails().getOrderAppUser().getId() == Integer.valueOf(order.getCreated_By())) {
                    if (onPassengerSelectionListener != null) {
                        onPassengerSelectionListener.onDelete(order);
                    }
                }
            }

            return false;
        }
    };
    private View.OnClickListener editGroupTextViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseUser passenger = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onSelect(passenger);
            }
        }
    };


    public MessageChatUserAdapter(BaseActivity context,
                                  ArrayList<FirebaseUser> objects) {
        super(context, RESOURCE, objects);
        this.context = context;
        this.objects = objects;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        OrderAppUserAdapterViewHolder holder = null;
        // Cell is reusable-have tag
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(RESOURCE,
                    null);
            holder = new OrderAppUserAdapterViewHolder(convertView);
            holder.getMapPosition().setOnClickListener(mapPositionOnClickListener);
            holder.getEditGroup().setOnClickListener(editGroupTextViewOnClickListener);
            // The tint is applied only when a row is inflated, so recycled rows keep the colour
            // parsed then. Color.parseColor throws on a value it cannot parse.
            holder.getMapPosition().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
            holder.getChat().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
            holder.getLayoutRow().setOnClickListener(chatOnClickListener);
            holder.getLayoutRow().setOnLongClickListener(TextViewOnLongClickListener);
            convertView.setTag(holder);
        } else {
            holder = (OrderAppUserAdapterViewHolder) convertView.getTag();
        }

        // Skips binding when there is no data, leaving whatever a recycled row last showed.
        if (objects != null && !objects.isEmpty()) {
            // configure view holder
            FirebaseUser order = objects.get(position);
            if (order != null) {
                // The unread count is always hidden in this list.
                holder.getTextViewCount().setVisibility(View.INVISIBLE);
                StringBuilder name = new StringBuilder();
                // Uses whichever names are non-empty; both empty gives an empty label.
                if (!TextUtils.isEmpty(order.getFirstName()) &&
                        !TextUtils.isEmpty(order.getLastName()))
                {
                    name.append(order.getFirstName());
                    name.append(" ");
                    name.append(order.getLastName());
                }else if (!TextUtils.isEmpty(order.getFirstName()) &&
                        TextUtils.isEmpty(order.getLastName()))
                {
                    name.append(order.getFirstName());
                }else if (TextUtils.isEmpty(order.getFirstName()) &&
                        !TextUtils.isEmpty(order.getLastName()))
                {
                    name.append(order.getLastName());
                }
                // Only the creator of a type 2 (group) chat sees the edit button. Created_By is
                // compared as a string with the decimal form of the user's id.
                String userID= String.valueOf(context.getUserDetails().getOrderAppUser().getId());
                if(order.getType()==2 && order.getCreated_By().compareTo(userID)==0){
                    holder.getEditGroup().setVisibility(View.VISIBLE);
                }else {
                    holder.getEditGroup().setVisibility(View.GONE);
                }

                if (order.getType()==2){//group chat
                    holder.getChat().setImageResource(R.drawable.chat);

                }else {
                    holder.getChat().setImageResource(R.drawable.message);
                }

                // Both branches set colour and typeface so a recycled row never keeps the other
                // style. Style 1 is Typeface.BOLD and 0 is NORMAL.
                if (order.getIsAdmin() == 1) {
                    holder.getTextView().setTextColor(Color.parseColor("#FFFF8D00"));
                    Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_bold));
                    holder.getTextView().setTypeface(type, 1);
                } else {
                    holder.getTextView().setTextColor(Color.BLACK);
                    Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.fontRegular));
                    holder.getTextView().setTypeface(type, 0);
                }
                holder.getTextView().setText(name.toString());
                // Every clickable view gets the user as its tag, because each listener reads it
                // from there.
                holder.getTextView().setTag(order);
                holder.getLayoutRow().setTag(order);
                holder.getMapPosition().setTag(order);
                holder.getEditGroup().setTag(order);
            }
        }
        return convertView;
    }

    public void setOnPassengerSelectionListener(OnPassengerSelectionListener onPassengerSelectionListener) {
        this.onPassengerSelectionListener = onPassengerSelectionListener;
    }
}
