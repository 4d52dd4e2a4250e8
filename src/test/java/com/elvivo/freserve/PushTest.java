/*
 * Checks that a message broadcast with the push library's message-received action reaches the
 * logged-in home screen. The test sends the broadcast, waits for the app to settle, expects an
 * unread count of 1, then opens the messages tab and reads the first row's content.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ServerTestCase {

    /** A reservation push, as the push service broadcasts it, shows as an unread system message. */
    @Test
    public void trystPushCountsAsUnreadSystemMessage() throws Exception {
        Activity home = home();
        // The extra is a JSON object with type, title and content, and only the content is
        // asserted later.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":\"TRYST\",\"title\":\"赴约\",\"content\":\"苏菲已接受您的邀约\"}"));
        settle();
        assertEquals("1", text(home, R.id.tv_unread_msg_count));
        tap(home, R.id.rl_msg);
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        // instantiateItem at index 2 yields the fragment of the page the message list is read
        // from.
        View messages = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 2)).getView();
        View first = row((RecyclerView) messages.findViewById(R.id.recycle_view), 0);
        assertEquals("苏菲已接受您的邀约", text(first, R.id.tv_content));
    }
}
