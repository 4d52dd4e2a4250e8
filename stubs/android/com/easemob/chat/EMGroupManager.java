// Stand-in for the Easemob chat SDK's EMGroupManager, which is not served here.
package com.easemob.chat;

/** Group chats: the stand-in chat service has none. */
public class EMGroupManager {

    private static final EMGroupManager sInstance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return sInstance;
    }

    public void loadAllGroups() {
    }
}
