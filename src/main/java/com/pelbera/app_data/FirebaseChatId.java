/*
 * Holds a sender id, a receiver id and a chat id as Strings; setters store values as given, so
 * nothing derives chatId from the two user ids or checks that they match.
 */
package com.pelbera.app_data;

public class FirebaseChatId extends Base {

    private String SenderId;
    private String ReceiverId;
    private String chatId;


    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }


}
