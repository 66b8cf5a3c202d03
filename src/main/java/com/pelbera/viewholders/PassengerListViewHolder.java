/*
 * Holds a list view and a bottom navigation bar, both found by id in the given view and returned
 * through getters.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.R;

public class PassengerListViewHolder extends BaseViewHolder {
    public ListView getListViewMessageGroups() {
        return listViewMessageGroups;
    }

    public BottomNavigationView getMessagesNavigationView() {
        return messagesNavigationView;
    }

    private final ListView listViewMessageGroups;
    private BottomNavigationView messagesNavigationView;
    public PassengerListViewHolder(View rowView) {
        super(rowView);
        listViewMessageGroups = rowView.findViewById(R.id.listViewMessageGroups);
        // The bar's id is NavigationBar, and its field is not final, unlike the list's.
        messagesNavigationView = rowView.findViewById(R.id.NavigationBar);
    }
}
