// Stand-in for the Easemob chat SDK's EMConversation, which is not served here.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one peer, oldest first, kept in memory. */
public class EMConversation {

    private final String mUserName;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String userName) {
        mUserName = userName;
    }

    /** The peer's chat user name. */
    public String getUserName() {
        return mUserName;
    }

    public boolean isGroup() {
        return false;
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    /** Always 0: the stand-in service delivers no incoming messages, and sent ones are read. */
    public int getUnreadMsgCount() {
        return 0;
    }

    void addMessage(EMMessage message) {
        mMessages.add(message);
    }
}
