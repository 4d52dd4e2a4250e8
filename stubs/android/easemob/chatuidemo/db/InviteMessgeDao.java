// Stand-in for the Easemob chat UI module's InviteMessgeDao, which is not served here.
package easemob.chatuidemo.db;

import android.content.Context;

/** Friend and group invitations: the stand-in chat service sends none, so none are stored. */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    public void deleteMessage(String from) {
    }
}
