/*
 * Lists FirebaseUser rows by full name, marking users found in AppCommon.ADD_GROUP_USERS_LIST, and
 * lets a text filter narrow the list. Two lists are kept: objects is the full source and
 * mDisplayedValues is what is shown. Both start as the same list, and getCount, getItem and
 * getView read only mDisplayedValues. The Filter builds a new list from objects, and
 * publishResults swaps it into mDisplayedValues before redrawing. Tapping a row passes the tagged
 * user to onMessageClick when a listener is set.
 */
package com.pelbera.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.listeners.OnPassengerSelectionListener;
import com.pelbera.viewholders.OrderAppUserAdapterViewHolder;

import java.util.ArrayList;

public class GroupChatUserAdapter extends ArrayAdapter<FirebaseUser> implements
        Filterable {
    private static final int RESOURCE = R.layout.rowlayout_group_chat_users;
    private final BaseActivity context;
    private ArrayList<FirebaseUser> objects;
    private OnPassengerSelectionListener onPassengerSelectionListener;
    private ArrayList<FirebaseUser> mDisplayedValues;

    /**
     * Reads the user tagged on the row in getView; taps are ignored while no listener is set.
     */
    private View.OnClickListener userOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseUser passenger = (FirebaseUser) view.getTag();
            if (onPassengerSelectionListener != null) {
                onPassengerSelectionListener.onMessageClick(passenger);
            }
        }
    };

    public GroupChatUserAdapter(BaseActivity context,
                                ArrayList<FirebaseUser> objects) {
        super(context, RESOURCE, objects);
        this.context = context;
        this.objects = objects;
        mDisplayedValues = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderAppUserAdapterViewHolder holder = null;
        // Cell is reusable-have tag
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(RESOURCE, null);
            holder = new OrderAppUserAdapterViewHolder(convertView);
            // The listener is attached once at inflation; when a row is recycled only its tag
            // changes.
            holder.getLayoutRow().setOnClickListener(userOnClickListener);
            convertView.setTag(holder);
        } else {
            holder = (OrderAppUserAdapterViewHolder) convertView.getTag();
        }

        // configure view holder
        FirebaseUser user = mDisplayedValues.get(position);
        if (user != null) {
            String name = user.getFirstName();
            String lastName = user.getLastName();
            holder.getTextView().setText(name + " " + lastName);
            holder.getLayoutRow().setTag(user);
            // INVISIBLE keeps the mark's space in the layout, and the else branch clears any mark
            // left over on a recycled row.
            if (AppCommon.ADD_GROUP_USERS_LIST.contains(user)) {
                holder.getImageViewUserMark().setVisibility(View.VISIBLE);
            } else {
                holder.getImageViewUserMark().setVisibility(View.INVISIBLE);

            }
        }
        return convertView;
    }

    /**
     * Counts the filtered list, so the list view shows only filter matches; a null list counts as
     * empty.
     */
    @Override
    public int getCount() {
        if (mDisplayedValues != null)
            return mDisplayedValues.size();
        else
            return 0;

    }

    @Override
    public FirebaseUser getItem(int position) {
        return mDisplayedValues.get(position);
    }

    /**
     * The position doubles as the id, so an id refers to a different user after the filter changes
     * the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnPassengerSelectionListener(
            OnPassengerSelectionListener onPassengerSelectionListener) {
        this.onPassengerSelectionListener = onPassengerSelectionListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Under the Filter contract this runs on the UI thread; it replaces the displayed
                // list with the list the filter built.
                mDisplayedValues = (ArrayList<FirebaseUser>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread and reads only objects, not the displayed
                // list.
                FilterResults results = new FilterResults();
                ArrayList<FirebaseUser> allChecklist = new ArrayList<FirebaseUser>();
                // When no full list is held, the current displayed list is copied and kept as the
                // source for later filtering.
                if (objects == null)
                    objects = new ArrayList<FirebaseUser>(mDisplayedValues);
                // A null or empty constraint restores the full list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = objects.size();
                    results.values = objects;
                } else {
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < objects.size(); i++) {
                        String name = objects.get(i).getFirstName();
                        String lastname = objects.get(i).getLastName();
                        // Splitting on single spaces drops trailing empty pieces, so "ann " yields
                        // one word, and the whole constraint, space included, is then matched.
                        String[] word = constraint.toString().split(" ");
                        if (word.length == 1) {
                            if (name.toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                    lastname.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                allChecklist.add(objects.get(i));
                            }
                        } else if (word.length > 1) {
                            if (name.toLowerCase().contains(word[0].toLowerCase()) ||
                                    lastname.toLowerCase().contains(word[0].toLowerCase())) {
                                allChecklist.add(objects.get(i));
                            }
                        }
                    }
                    results.count = allChecklist.size();
                    results.values = allChecklist;
                }
                return results;
            }
        };
    }
}
