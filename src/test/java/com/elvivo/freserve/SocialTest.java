package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivo.freserve.fragment.SearchHistoryFragment;
import com.elvivo.freserve.ui.AddFriendActivity;
import com.elvivo.freserve.ui.BlockListActivity;
import com.elvivo.freserve.ui.FansOrFollowsActivity;
import com.elvivo.freserve.ui.FeedbackAddActivity;
import com.elvivo.freserve.ui.HelperActivity;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.ui.SearchActivity;
import com.elvivo.freserve.ui.SelectCityActivity;
import com.elvivo.freserve.ui.SettingsActivity;
import com.elvivo.freserve.ui.UserContactListActivity;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialTest extends ServerTestCase {

    /** The texts of the given view in every row of the list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> column(Activity activity, int id) {
        return column((RecyclerView) activity.findViewById(R.id.recycle_view), id);
    }

    private static Activity userPage(int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("id", id);
        Activity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** The contacts screen's "新朋友" (1) or "我的关注" (2) list. */
    private Activity contactsList(int header) throws Exception {
        Activity contacts = open(UserContactListActivity.class);
        ((ListView) contacts.findViewById(R.id.lv_contact_list)).performItemClick(null, header, 0);
        Activity list = next(contacts);
        assertTrue(list instanceof FansOrFollowsActivity);
        return list;
    }

    @Test
    public void followAndUnfollowFromTheUserPageShowInTheFollowsList() throws Exception {
        logIn();
        Activity coco = userPage(4);
        assertEquals("关注", text(coco, R.id.tv_attention));
        tap(coco, R.id.rl_attention);
        settle();
        assertEquals("取消关注", text(coco, R.id.tv_attention));
        assertEquals(Arrays.asList("Coco", "安娜", "苏菲"), column(contactsList(2), R.id.tv_nick_name));

        tap(coco, R.id.rl_attention);
        settle();
        assertEquals("关注", text(coco, R.id.tv_attention));
        assertEquals(Arrays.asList("安娜", "苏菲"), column(contactsList(2), R.id.tv_nick_name));
        assertEquals(Arrays.asList("Lily", "苏菲", "陈浩"), column(contactsList(1), R.id.tv_nick_name));
    }

    @Test
    public void ownPageHasNoFollowOrChatBar() throws Exception {
        logIn();
        assertEquals(View.GONE, userPage(1).findViewById(R.id.ll_bottom).getVisibility());
    }

    private static void search(Activity activity, int id, String text) throws InterruptedException {
        TextView box = (TextView) activity.findViewById(id);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The result page (0 hosts, 1 scenes) of the search screen. */
    private static RecyclerView results(Activity search, int page) {
        ViewPager pages = (ViewPager) search.findViewById(R.id.vp_search_result);
        return (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, page)).getView().findViewById(R.id.recycle_view);
    }

    private static RecyclerView history(Activity search) {
        for (Fragment f : ((FragmentActivity) search).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof SearchHistoryFragment) return (RecyclerView) f.getView().findViewById(R.id.recycle_view);
        }
        throw new AssertionError("no history");
    }

    @Test
    public void searchFindsAHostAndASceneAndKeepsTheHistory() throws Exception {
        Activity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_search);
        Activity search = next(home);
        assertTrue(search instanceof SearchActivity);
        search(search, R.id.et_search_content, "苏菲");
        assertEquals(Arrays.asList("苏菲"), column(results(search, 0), R.id.tv_nick_name));
        search(search, R.id.et_search_content, "星光会所");
        assertEquals(Arrays.asList("星光会所"), column(results(search, 1), R.id.tv_scene_name));

        Activity again = open(SearchActivity.class);
        assertEquals(Arrays.asList("星光会所", "苏菲"), column(history(again), R.id.tv_content));
    }

    @Test
    public void blankSearchIsNotRunAndARepeatedOneMovesToTheTop() throws Exception {
        logIn();
        Activity search = open(SearchActivity.class);
        search(search, R.id.et_search_content, "苏菲");
        search(search, R.id.et_search_content, "蓝调");
        search(search, R.id.et_search_content, "");
        assertEquals("您还没有输入搜索内容呢~", ShadowToast.getTextOfLatestToast());
        search(search, R.id.et_search_content, "苏菲");
        tap(search, R.id.tv_cancel);
        assertEquals(Arrays.asList("苏菲", "蓝调"), column(history(search), R.id.tv_content));
    }

    @Test
    public void pickedCityShowsInTheTitleBar() throws Exception {
        Activity home = home();
        tap(home, R.id.ll_city);
        Activity select = next(home);
        assertTrue(select instanceof SelectCityActivity);
        search(select, R.id.et_search, "成都");
        ((ListView) select.findViewById(R.id.lv_city_list)).performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
        assertEquals("成都", text(home, R.id.tv_city));
        assertEquals("成都", SharedPreferencesUtils.getInstance().getString("city"));
    }

    @Test
    public void feedbackIsAcceptedAndABlockedUserCanBeRemoved() throws Exception {
        logIn();
        Activity helper = open(HelperActivity.class);
        tap(helper, R.id.rl_feedback);
        Activity feedback = next(helper);
        assertTrue(feedback instanceof FeedbackAddActivity);
        // An empty feedback is not sent.
        shadowOf(feedback).clickMenuItem(R.id.menu_submit);
        assertEquals("请先填写反馈内容哦", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_content)).setText("希望增加更多场所");
        shadowOf(feedback).clickMenuItem(R.id.menu_submit);
        settle();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        Activity settings = open(SettingsActivity.class);
        tap(settings, R.id.rl_black_list);
        Activity blocks = next(settings);
        assertTrue(blocks instanceof BlockListActivity);
        ListView list = (ListView) blocks.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        View user = list.getAdapter().getView(0, null, list);
        assertEquals("路人甲", ((TextView) user.findViewById(R.id.tv_nick_name)).getText().toString());
        user.findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, ((ListView) open(BlockListActivity.class).findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** The name in each contact row of the contacts screen (after its three header rows). */
    private static List<String> contactNames(Activity contacts) {
        ListView list = (ListView) contacts.findViewById(R.id.lv_contact_list);
        List<String> out = new ArrayList<>();
        for (int i = 3; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_nick_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void contactsListTheFollowedUsersAndAddFriendFindsByNumber() throws Exception {
        Activity home = home();
        tap(home, R.id.rl_msg);
        shadowOf(home).clickMenuItem(R.id.menu_mail_list);
        Activity contacts = next(home);
        assertEquals(Arrays.asList("安娜", "苏菲"), contactNames(contacts));
        assertEquals("3", text(contacts, R.id.tv_new_friend_num));
        assertEquals("2", text(contacts, R.id.tv_my_attention_num));

        shadowOf(home).clickMenuItem(R.id.menu_add_friend);
        Activity add = next(home);
        search(add, R.id.et_search, "100008");
        assertEquals(Arrays.asList("小雨"), column(add, R.id.tv_nick_name));
    }

    @Test
    public void addFriendSearchNeedsAKeyAndSaysWhenNobodyMatches() throws Exception {
        logIn();
        Activity add = open(AddFriendActivity.class);
        search(add, R.id.et_search, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search(add, R.id.et_search, "13900000000");
        assertEquals("对不起，没有搜索到您要找的人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void chatFromAContactShowsTheTextAndTheConversationInTheMessageTab() throws Exception {
        Activity home = home();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        settle();
        Activity contacts = open(UserContactListActivity.class);
        ((ListView) contacts.findViewById(R.id.lv_contact_list)).performItemClick(null, 3, 0);
        Activity chat = next(contacts);
        assertEquals("安娜", text(chat, R.id.stub_chat_peer));
        ((TextView) chat.findViewById(R.id.stub_chat_input)).setText("今晚见");
        tap(chat, R.id.stub_chat_send);
        assertEquals("我: 今晚见", ((ListView) chat.findViewById(R.id.stub_chat_messages)).getAdapter().getItem(0));
        settle();

        tap(home, R.id.rl_msg);
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        RecyclerView messages = (RecyclerView) ((Fragment) tabs.getAdapter().instantiateItem(tabs, 2)).getView().findViewById(R.id.recycle_view);
        View row = row(messages, 2);
        assertEquals("安娜", ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("今晚见", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void chatNeedsTheChatConnection() throws Exception {
        home();
        Activity contacts = open(UserContactListActivity.class);
        ((ListView) contacts.findViewById(R.id.lv_contact_list)).performItemClick(null, 3, 0);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
