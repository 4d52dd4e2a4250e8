// Stand-in for the Easemob chat SDK's EMChatManager, which is not served here.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat service without a chat server: a login succeeds for any non-empty user name, and each
 * user's conversations are kept in memory for as long as the process lives.
 */
public class EMChatManager {

    private static final EMChatManager sInstance = new EMChatManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Hashtable<String, EMConversation>> mConversationsByUser = new HashMap<>();
    private final List<EMConnectionListener> mConnectionListeners = new ArrayList<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> mEventListeners = new LinkedHashMap<>();
    private String mCurrentUser;

    public static EMChatManager getInstance() {
        return sInstance;
    }

    /** Answers on the main thread; on success the connection listeners are told it is up. */
    public void login(final String userName, String password, final EMCallBack callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.length() == 0) {
                    callback.onError(-1, "empty user name");
                    return;
                }
                mCurrentUser = userName;
                callback.onSuccess();
                for (EMConnectionListener listener : new ArrayList<>(mConnectionListeners)) {
                    listener.onConnected();
                }
            }
        });
    }

    public void logout() {
        mCurrentUser = null;
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        return mCurrentUser != null;
    }

    /** A listener added while logged in is told at once (on the main thread) that it is up. */
    public void addConnectionListener(final EMConnectionListener listener) {
        if (mConnectionListeners.contains(listener)) {
            return;
        }
        mConnectionListeners.add(listener);
        if (mCurrentUser != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    /** Registering a listener again replaces the events it listens for. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        mEventListeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        mEventListeners.remove(listener);
    }

    /** The current user's conversations, by peer user name. */
    public Hashtable<String, EMConversation> getAllConversations() {
        String owner = mCurrentUser != null ? mCurrentUser : "";
        Hashtable<String, EMConversation> conversations = mConversationsByUser.get(owner);
        if (conversations == null) {
            conversations = new Hashtable<>();
            mConversationsByUser.put(owner, conversations);
        }
        return conversations;
    }

    /** The conversation with the peer, made empty when there is none yet. */
    public EMConversation getConversation(String userName) {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String userName, boolean isGroup, boolean deleteMessages) {
        return getAllConversations().remove(userName) != null;
    }

    /**
     * Adds a text from the current user to the conversation with the peer and tells the listeners
     * of conversation list changes. Called on the main thread.
     */
    public EMMessage sendTextMessage(String to, String text, HashMap<String, String> attributes) {
        EMMessage message = new EMMessage(mCurrentUser, to, text, System.currentTimeMillis(), attributes);
        EMConversation conversation = getConversation(to);
        synchronized (getAllConversations()) {
            conversation.addMessage(message);
        }
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventConversationListChanged, message);
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry
                : new ArrayList<>(mEventListeners.entrySet())) {
            if (entry.getValue().contains(event.getEvent())) {
                entry.getKey().onEvent(event);
            }
        }
        return message;
    }
}
