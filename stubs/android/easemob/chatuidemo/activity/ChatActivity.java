// Stand-in for the Easemob chat UI module's ChatActivity, which is not served here.
package easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.elvivo.freserve.R;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One-to-one chat screen. Extras: "userId" (the peer's chat user name), "name", "avatar" and "id"
 * (the peer's app user id). Shows the peer and the conversation, and sends the typed text into it.
 */
public class ChatActivity extends Activity {

    private String mPeer;
    private String mPeerName;
    private EditText mEtInput;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_chat);

        mPeer = getIntent().getStringExtra("userId");
        mPeerName = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(mPeerName)) {
            mPeerName = mPeer;
        }
        setTitle(mPeerName);
        ((TextView) findViewById(R.id.stub_chat_peer)).setText(mPeerName);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.stub_chat_messages)).setAdapter(mAdapter);
        mEtInput = (EditText) findViewById(R.id.stub_chat_input);
        findViewById(R.id.stub_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        showMessages();
    }

    private void send() {
        String text = mEtInput.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        // The sender's details ride on the message under the keys the message list reads.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("userId", String.valueOf(prefs.getInt("token")));
        attributes.put("nickName", prefs.getString("userName"));
        attributes.put("headImageUrl", prefs.getString("userHeadImage"));
        EMChatManager.getInstance().sendTextMessage(mPeer, text, attributes);
        mEtInput.setText("");
        showMessages();
    }

    private void showMessages() {
        EMConversation conversation = EMChatManager.getInstance().getConversation(mPeer);
        List<String> lines = new ArrayList<>();
        for (EMMessage message : conversation.getAllMessages()) {
            String sender = mPeer != null && mPeer.equals(message.getFrom()) ? mPeerName : getString(R.string.stub_chat_me);
            lines.add(sender + ": " + message.getText());
        }
        mAdapter.clear();
        mAdapter.addAll(lines);
    }
}
