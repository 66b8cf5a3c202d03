/*
 * Feeds a RecyclerView with one row per user, showing the full name and a check mark for users
 * flagged as selected. The user list, the select listener and the activity used for colouring all
 * arrive through setters, so they must be set before the rows bind or are clicked. Binding stores
 * each user in its row's tag, and one shared click listener reads that tag and passes the user to
 * the select listener. When brand settings exist, admin and traveler names get different colours.
 */
package com.pelbera.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.listeners.OnSelectListener;
import com.pelbera.viewholders.ChatUserViewHolder;

public class ChatUsersAdapter extends RecyclerView.Adapter<ChatUserViewHolder> {

    /**
     * Stays null until setObjects is called; getItemCount reports 0 in that case.
     */
    private ExCollection<OrderAppUser> objects;
    private OnSelectListener onSelectListener;

    @Override
    public ChatUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_chat_users, parent, false);

        ChatUserViewHolder vh = new ChatUserViewHolder(v);
        // One listener instance serves every row; the tag set in onBindViewHolder tells it which
        // user was tapped.
        vh.getRowMain().setOnClickListener(viewOnClickListener);
        return vh;
    }

    /**
     * Must be set through setContext before rows bind whenever BRAND_SETTINGS is non-null, because
     * the name colour is applied through it.
     */
    private BaseActivity context;

    @Override
    public void onBindViewHolder(@NonNull ChatUserViewHolder holder, int position) {
        OrderAppUser user = objects.get(position);
        holder.getTextViewSelectedUserName().setText(user.getFullName());

        // Without brand settings the name colour is left untouched.
        if (AppCommon.BRAND_SETTINGS != null) {
            if (user.isAdmin()) {
                context.setTextViewTextColor(holder.getTextViewSelectedUserName(), AppCommon.BRAND_SETTINGS.getAccount_settings().getChat_list_admin_name_color());
            } else
                context.setTextViewTextColor(holder.getTextViewSelectedUserName(), AppCommon.BRAND_SETTINGS.getAccount_settings().getChat_list_traveler_name_color());
        }
        // Both branches set visibility, so a recycled row never keeps the previous user's check
        // mark.
        if (user.isSelected())
            holder.getImageViewSelected().setVisibility(View.VISIBLE);
        else
            holder.getImageViewSelected().setVisibility(View.INVISIBLE);

        holder.getRowMain().setTag(user);
    }

    @Override
    public int getItemCount() {
        if (objects != null)
            return objects.size();
        return 0;
    }

    private View.OnClickListener viewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OrderAppUser selectedUser = (OrderAppUser) view.getTag();
            // No null check here: setOnSelectListener must be called before any row can be tapped.
            onSelectListener.select(selectedUser);
        }
    };

    public ExCollection<OrderAppUser> getObjects() {
        return objects;
    }

    /**
     * Swapping the list does not refresh the view; the caller has to call notifyDataSetChanged.
     */
    public void setObjects(ExCollection<OrderAppUser> objects) {
        this.objects = objects;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }
}
