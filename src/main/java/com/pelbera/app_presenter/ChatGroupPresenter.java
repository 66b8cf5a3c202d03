/*
 * Singleton presenter that creates, updates or deletes a chat group. Callers first pick the
 * operation with setCommand, which stores the matching command singleton. They then call
 * createOrUpdateOrDeleteChatGroup, which fills that command with the token, the group fields and
 * an optional member list and executes it. On success the base releases the latch, and the view
 * receives the created group or null.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.OrderGroupUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_model.api.CreateChatGroupCommand;
import com.pelbera.app_model.api.DeleteChatGroupCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.UpdateChatGroupCommand;
import com.pelbera.app_model.httpresults.CreateGroupResult;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.ResultView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class ChatGroupPresenter extends BasePresenter {
    private static final ChatGroupPresenter ourInstance = new ChatGroupPresenter();
    /**
     * Only setCommand assigns this; the request method uses it without assigning it, so it is null
     * until setCommand has run.
     */
    ICommand command;
    private BaseView view;

    public static ChatGroupPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        if(null!=result) {
            // Only a create result carries group data; update and delete results make the view
            // receive null.
            if(result instanceof CreateGroupResult) {
                CreateGroupResult result_ = (CreateGroupResult) result;
                ((ResultView) view).setApiResult(result_.getResponse_data());
            } else {
                ((ResultView) view).setApiResult(null);
            }
        }
    }
    public CountDownLatch createOrUpdateOrDeleteChatGroup(boolean hasNetwork , OrderGroupUser groupUser , ExCollection<OrderAppUser> list) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command.setBearerToken(view_.getUserDetails().getToken());
            HashMap<String,String> params = new HashMap<>() ;
            params.put("name",groupUser.getGroupName()) ;
            // These getters already return strings and are stored as they are; a null value is
            // kept as a null entry.
            params.put("order_app_user_id",groupUser.getCreatedByUserID()) ;
            params.put("order_id",String.valueOf(groupUser.getOrder_id())) ;
            params.put("firebase_reference_id",groupUser.getFbGroupChatID()) ;
            // Members are sent only when a list is given, serialized with toJson; a null list
            // leaves the key out.
            if(null!=list) {
                params.put("members",list.toJson());
            }
            // The group id is set as the single parameter, apart from the field map.
            command.setParameter(groupUser.getId());
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }

    public void setCommand(@COMMAND_CHAT_GROUP int command_chat_group) {
        // Values outside 0 to 2 match no case and leave the previous command in place.
        switch (command_chat_group) {
            case COMMAND_CHAT_GROUP.CREATE:
                command = CreateChatGroupCommand.getInstance();
                break;
            case COMMAND_CHAT_GROUP.UPDATE:
                command = UpdateChatGroupCommand.getInstance();
                break;
            case COMMAND_CHAT_GROUP.DELETE:
                command = DeleteChatGroupCommand.getInstance();
                break;

        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////
}
