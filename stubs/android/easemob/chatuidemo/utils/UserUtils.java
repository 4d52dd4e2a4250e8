// Stand-in for the Easemob chat UI module's UserUtils, which is not served here.
package easemob.chatuidemo.utils;

import easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

/** Keeps the last known details of each chat user, by chat user name, in memory. */
public class UserUtils {

    private static final Map<String, User> sUsers = new HashMap<>();

    public static void saveUserInfo(User user) {
        synchronized (sUsers) {
            sUsers.put(user.getUsername(), user);
        }
    }
}
