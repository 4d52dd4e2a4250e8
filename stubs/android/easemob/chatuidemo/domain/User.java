// Stand-in for the Easemob chat UI module's User, which is not served here.
package easemob.chatuidemo.domain;

/** A chat user's details as the app knows them. */
public class User {

    private String mUsername;
    private String mNick;
    private String mAvatar;
    private int mUserId;

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setNick(String nick) {
        mNick = nick;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }
}
