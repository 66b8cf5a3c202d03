/*
 * Lists chats and users by display name and routes row actions to an OnPassengerSelectionListener.
 * A row tap goes to onMessageClick, the map icon to onMapClick, the edit-group view to onSelect
 * and a long press to onDelete. getView tags each actionable view with the row's FirebaseUser, so
 * the listeners, created once per adapter, know which user was acted on. Type 2 entries are shown
 * as group chats with a different icon, and their creator also sees an edit control. The signed-in
 * user's id and admin flag from BaseActivity.getUserDetails decide the delete and edit
 * permissions.
 */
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

public class MessageChatUserAdapter extends ArrayAdapter<FirebaseUser> {
    private static final int RESOURCE = R.layout.rowlayout_order_app_user;

    /**
     * Returns the same list object that was passed to the constructor, not a copy.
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
            FirebaseUser user = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onMessageClick(user);
            }
        }
    };

    private View.OnClickListener mapPositionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseUser user = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onMapClick(user);
            }
        }
    };

    /**
     * Forwards to onDelete only when the current user is an admin or their id equals the row's
     * Created_By read as an integer, so Created_By must parse as a number. Returning false leaves
     * the long press unconsumed by this listener.
     */
    private View.OnLongClickListener rowOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {

            FirebaseUser user = (FirebaseUser) view.getTag();
            if (user != null && user.getCreated_By() != null) {
                if (context.getUserDetails().getOrderAppUser().isAdmin() ||
                        context.getUserDetails().getOrderAppUser().getId() == Integer.valueOf(user.getCreated_By())) {
                    if (onPassengerSelectionListener != null) {
                        onPassengerSelectionListener.onDelete(user);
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
            // Both icons are tinted once at inflation with the brand's button colour, which must
            // be a string that Color.parseColor accepts.
            holder.getMapPosition().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
            holder.getChat().setColorFilter(Color.parseColor(AppCommon.BRAND_SETTINGS.getAccount_settings().getAll_buttons_color()));
            holder.getLayoutRow().setOnClickListener(chatOnClickListener);
            holder.getLayoutRow().setOnLongClickListener(rowOnLongClickListener);
            convertView.setTag(holder);
        } else {
            holder = (OrderAppUserAdapterViewHolder) convertView.getTag();
        }

        // The position indexes objects directly; ArrayAdapter's count comes from this same list.
        if (objects != null && !objects.isEmpty()) {
            // configure view holder
            FirebaseUser user = objects.get(position);
            if (user != null) {
                // This adapter always hides the count badge.
                holder.getTextViewCount().setVisibility(View.INVISIBLE);
                StringBuilder name = new StringBuilder();
                // Joins whichever names are present: both give "First Last", one gives just that
                // name, and neither leaves the name empty.
                if (!TextUtils.isEmpty(user.getFirstName()) &&
                        !TextUtils.isEmpty(user.getLastName()))
                {
                    name.append(user.getFirstName());
                    name.append(" ");
                    name.append(user.getLastName());
                }else if (!TextUtils.isEmpty(user.getFirstName()) &&
                        TextUtils.isEmpty(user.getLastName()))
                {
                    name.append(user.getFirstName());
                }else if (TextUtils.isEmpty(user.getFirstName()) &&
                        !TextUtils.isEmpty(user.getLastName()))
                {
                    name.append(user.getLastName());
                }
                String userID= String.valueOf(context.getUserDetails().getOrderAppUser().getId());
                // Compares as strings, so Created_By must equal the current user's id as text; for
                // example, "42" matches id 42.
                if(user.getType()==2 && user.getCreated_By().compareTo(userID)==0){
                    holder.getEditGroup().setVisibility(View.VISIBLE);
                }else {
                    holder.getEditGroup().setVisibility(View.GONE);
                }

                if (user.getType()==2){//group chat
                    holder.getChat().setImageResource(R.drawable.chat);

                }else {
                    holder.getChat().setImageResource(R.drawable.message);
                }

                // Both branches set colour and typeface so a recycled row never keeps the other
                // style.
                if (user.getIsAdmin() == 1) {
                    holder.getTextView().setTextColor(Color.parseColor("#FFFF8D00"));
                    // Each bind loads the typeface from assets, using the file name held in a
                    // string resource under fonts/.
                    Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_bold));
                    holder.getTextView().setTypeface(type, Typeface.BOLD);
                } else {
                    holder.getTextView().setTextColor(Color.BLACK);
                    Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.fontRegular));
                    holder.getTextView().setTypeface(type, Typeface.NORMAL);
                }
                holder.getTextView().setText(name.toString());
                // Tags are reset on every bind so that recycled views pass the current row's user
                // to the listeners.
                holder.getTextView().setTag(user);
                holder.getLayoutRow().setTag(user);
                holder.getMapPosition().setTag(user);
                holder.getEditGroup().setTag(user);
            }
        }
        return convertView;
    }

    public void setOnPassengerSelectionListener(OnPassengerSelectionListener onPassengerSelectionListener) {
        this.onPassengerSelectionListener = onPassengerSelectionListener;
    }
}
