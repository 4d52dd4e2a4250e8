// Stand-in for the Easemob chat UI module's DemoHXSDKHelper, which is not served here.
package easemob.chatuidemo;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

public class DemoHXSDKHelper {

    private static final DemoHXSDKHelper sInstance = new DemoHXSDKHelper();

    public static DemoHXSDKHelper getInstance() {
        return sInstance;
    }

    /** Logs the chat user out; there is no push device token to unbind here. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMChatManager.getInstance().logout();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
