/*
 * Adds the messaging tab's own actions on top of BaseOrderAppUserFragment, which owns the views
 * (getViewHolder) and the list of chat partners. onViewCreated runs the base hooks in a fixed
 * order, and setListeners then routes row taps to the base's onUserSelection under an action name.
 * The items of the bar above the list start ChatActivity or navigate within the home navigation
 * graph.
 */
package com.pelbera.fragments.homefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.ChatActivity;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.fragments.BaseOrderAppUserFragment;
import com.pelbera.listeners.OnPassengerSelectionListener;

/**
 * Messaging tab of the home screen: the user's chat groups and the order's travellers
 * (BaseOrderAppUserFragment). A row opens the chat or the map; the bar above the list opens the
 * messages to all (ChatActivity) and the new group's member picker.
 */
public class MessagingFragment extends BaseOrderAppUserFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messaging, container, false);
    }

    /**
     * Runs the hooks in the order BaseOrderAppUserFragment needs: views, then listeners, then the
     * load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
        setListeners();
        setData();
        setAnalysisMessage("MessagingFragment onViewCreated");
    }

    /**
     * A row's chat opens ChatActivity, its pin the map; the bar's items open the summary of chats,
     * the messages to all or the new group's member picker.
     */
    @Override
    public void setListeners() {
        // The base's listeners are set first; the row listener and the bar listener below are this
        // tab's own.
        super.setListeners();
        setOnPassengerSelectionListener(new OnPassengerSelectionListener() {
            @Override
            public void onSelect(Object object) {
            }

            @Override
            public void onDelete(Object object) {
            }

            @Override
            public void onMapClick(Object object) {
                // The rows of this list hand over FirebaseUser objects, and the cast relies on
                // that; the action string tells onUserSelection whether to go to the map or to the
                // chat.
                onUserSelection("find_on_map", (FirebaseUser) object);
            }

            @Override
            public void onMessageClick(Object object) {
                onUserSelection("send_message", (FirebaseUser) object);
            }
        });
        getViewHolder().getMessagesNavigationView().setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.tab_all_messages) {
                Bundle bundle = new Bundle();
                // The MessageAllScreen flag makes ChatActivity open the messages to all, not a
                // chat with one person or group.
                bundle.putBoolean("MessageAllScreen", true);
                ActivityUtils.getInstance().callIntent(ChatActivity.class, (AppCompatActivity) getActivity(), bundle);
            } else if (item.getItemId() == R.id.tab_new_group) {
                // getView() is not null here, because the bar only exists while the view does.
                Navigation.findNavController(getView()).navigate(R.id.addGroupMembers);
            } else if (item.getItemId() == R.id.tab_chats) {
                Navigation.findNavController(getView()).navigate(R.id.chatsSummary);
            }
            // The boolean goes back to the navigation bar. It is true only for Chats, the one item
            // whose destination replaces this screen in the navigation graph; the other two items
            // start a screen on top and report false.
            return item.getItemId() == R.id.tab_chats;
        });
    }
}
