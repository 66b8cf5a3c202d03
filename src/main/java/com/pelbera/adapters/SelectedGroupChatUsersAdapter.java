/*
 * Shows the users picked for a group chat as rows with a remove control. Each remove control is
 * tagged with its row's FirebaseUser during binding, and a tap hands that user to
 * OnSelectListener.delete. The rows come from a list passed in through setObjects; the adapter
 * shows zero rows while it is null.
 */
package com.pelbera.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.R;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.listeners.OnSelectListener;
import com.pelbera.viewholders.SelectedUserViewHolder;

public class SelectedGroupChatUsersAdapter extends RecyclerView.Adapter<SelectedUserViewHolder> {

    private ExCollection<FirebaseUser> objects;
    private OnSelectListener onSelectListener;

    public SelectedGroupChatUsersAdapter() {

    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout_selected_group_users, parent, false);
        SelectedUserViewHolder holder = new SelectedUserViewHolder(itemView);
        holder.getTextViewRemove().setOnClickListener(viewOnClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder holder, int position) {
        FirebaseUser firebaseUser = objects.get(position);

        String firstName = firebaseUser.getFirstName();
        String lastName = firebaseUser.getLastName();

        // Java string joining prints a null first or last name as "null".
        holder.getTextViewSelectedUserName().setText(firstName + " " + lastName);
        // The tag is refreshed on every bind so a recycled remove control always reports this
        // row's user.
        holder.getTextViewRemove().setTag(firebaseUser);
    }

    @Override
    public int getItemCount() {
        if (this.objects != null) {
            return this.objects.size();
        }
        return 0;

    }

    public ExCollection<FirebaseUser> getObjects() {
        return objects;
    }

    public void setObjects(ExCollection<FirebaseUser> objects) {
        // No notify call follows, so the caller must refresh the adapter after swapping the list.
        this.objects = objects;
    }

    private View.OnClickListener viewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            FirebaseUser firebaseUser = (FirebaseUser) v.getTag();
            if (onSelectListener != null) {
                // The user is only passed on; removing it from the list and refreshing is left to
                // the listener.
                onSelectListener.delete(firebaseUser);
            }
        }
    };

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
