/*
 * Covers the social screens against the test server: following, the own page's avatar and
 * background uploads, search and its history, city choice, feedback, the block list, contacts,
 * adding friends and chat. Screens are opened through the inherited helpers or built directly with
 * Robolectric. They are driven by taps, editor actions and menu clicks, and read back through the
 * rows of their lists, with settle called after steps that reach the server. Several helpers pull
 * a fragment out of a view pager by page index. The search helper plays the keyboard's search key
 * on any text box.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import eu.janmuller.android.simplecropimage.CropImage;

public class SocialTest extends ServerTestCase {

    private static List<String> column(Activity activity, int id) {
        // Reads the column from the screen's view with id recycle_view, going through the
        // inherited RecyclerView overload.
        return column((RecyclerView) activity.findViewById(R.id.recycle_view), id);
    }

    private static Activity userPage(int id) throws Exception {
        // The user id travels in the "id" extra: 1 opens the logged-in user's own page and 4 opens
        // Coco's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("id", id);
        // setup runs the whole start-up lifecycle, and settle then lets the page finish loading
        // from the server.
        Activity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** The contacts screen's "新朋友" (1) or "我的关注" (2) list. */
    private Activity contactsList(int header) throws Exception {
        // List rows 0 to 2 are header rows (see contactNames). Clicking position 1 or 2 opens the
        // matching list screen.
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
        // Following Coco adds her to the follows list, in front of the two users already followed.
        assertEquals(Arrays.asList("Coco", "安娜", "苏菲"), column(contactsList(2), R.id.tv_nick_name));

        tap(coco, R.id.rl_attention);
        settle();
        assertEquals("关注", text(coco, R.id.tv_attention));
        // After the unfollow, the follows list is back to its two seeded entries, and the fans
        // list holds three users.
        assertEquals(Arrays.asList("安娜", "苏菲"), column(contactsList(2), R.id.tv_nick_name));
        Activity fans = contactsList(1);
        assertEquals(Arrays.asList("Lily", "苏菲", "陈浩"), column(fans, R.id.tv_nick_name));
        // Searching 苏 keeps only the fan whose nickname contains it, and the cancel icon brings
        // all three back.
        search(fans, R.id.et_search, "苏");
        assertEquals(Arrays.asList("苏菲"), column(fans, R.id.tv_nick_name));
        tap(fans, R.id.iv_cancel_search);
        settle();
        assertEquals(Arrays.asList("Lily", "苏菲", "陈浩"), column(fans, R.id.tv_nick_name));
    }

    /** Picks the picture from the album for the own page's avatar or background (the change panel's entry). */
    private static void choose(Activity page, int entry, File picture) {
        // The taps must come in this order: the avatar opens the change panel, the entry chooses
        // avatar or background, and select-photo asks for the album.
        tap(page, R.id.iv_avatar);
        tap(popup(), entry);
        tap(popup(), R.id.tv_select_photo);
        Intent album = shadowOf(page).getNextStartedActivity();
        // Only the page on screen answers: one left before starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The album answers with RESULT_OK and an intent whose data is the picture's file Uri.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void ownAvatarAndBackgroundAreUploadedUnderKeysOfTheirOwn() throws Exception {
        home();
        Intent own = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("id", 1);
        // An earlier own page is built and fully destroyed before the page under test opens. This
        // gives meaning to choose's check that only one screen starts something.
        Robolectric.buildActivity(HomePageActivity.class, own).setup().pause().stop().destroy();
        Activity page = userPage(1);
        File avatar = File.createTempFile("avatar", ".png"), background = File.createTempFile("background", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", avatar);
        // The two pictures get different sizes, 40×30 and 60×20, so their PNG bytes differ and the
        // closing byte comparison can tell the background from the avatar.
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "png", background);
        choose(page, R.id.tv_change_head_img, avatar);
        Intent crop = shadowOf(page).getNextStartedActivity();
        // The crop screen is only created. The result code and intent it holds at that point are
        // handed back to the page as the crop's result.
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop).create().get();
        shadowOf(page).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
        // The avatar's URL is read right after its upload so that the background change can be
        // checked against it.
        String head = server.userField(1, "headImageUrl");
        choose(page, R.id.tv_change_bg, background);
        settle();
        // The background goes up alone: the avatar is not uploaded and saved a second time.
        assertEquals(head, server.userField(1, "headImageUrl"));
        String back = server.userField(1, "backgroundImageUrl");
        assertNotEquals(head, back);
        assertNotNull(server.uploaded(head));
        // The server must hold exactly the background file's bytes under the background's URL; for
        // the avatar, the test checks only that an upload exists.
        assertArrayEquals(Files.readAllBytes(background.toPath()), server.uploaded(back));
    }

    @Test
    public void ownPageHasNoFollowOrChatBar() throws Exception {
        logIn();
        // On the page with id 1, the bar holding follow and chat is gone rather than merely
        // hidden.
        assertEquals(View.GONE, userPage(1).findViewById(R.id.ll_bottom).getVisibility());
    }

    private static void search(Activity activity, int id, String text) throws Exception {
        TextView box = (TextView) activity.findViewById(id);
        box.setText(text);
        // onEditorAction with IME_ACTION_SEARCH fires the box's editor action as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The result page (0 hosts, 1 scenes) of the search screen. */
    private static RecyclerView results(Activity search, int page) {
        ViewPager pages = (ViewPager) search.findViewById(R.id.vp_search_result);
        // instantiateItem hands back the fragment for that page, and the results list is taken
        // from its view.
        return (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, page)).getView().findViewById(R.id.recycle_view);
    }

    private static RecyclerView history(Activity search) {
        // The history fragment is a child of the activity's first fragment, so it is searched for
        // in that fragment's child manager, not in the activity's own.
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
        // Page 0 lists hosts by nickname, and page 1 lists scenes by scene name.
        assertEquals(Arrays.asList("苏菲"), column(results(search, 0), R.id.tv_nick_name));
        search(search, R.id.et_search_content, "星光会所");
        assertEquals(Arrays.asList("星光会所"), column(results(search, 1), R.id.tv_scene_name));
        search(search, R.id.et_search_content, "无此场所");
        // A search with no match leaves the scene page empty, so the previous result is not kept.
        assertEquals(0, results(search, 1).getAdapter().getItemCount());

        Activity again = open(SearchActivity.class);
        // A fresh search screen shows the kept history newest first, including the search that
        // found nothing.
        assertEquals(Arrays.asList("无此场所", "星光会所", "苏菲"), column(history(again), R.id.tv_content));
    }

    @Test
    public void blankSearchIsNotRunAndARepeatedOneMovesToTheTop() throws Exception {
        logIn();
        Activity search = open(SearchActivity.class);
        search(search, R.id.et_search_content, "苏菲");
        search(search, R.id.et_search_content, "蓝调");
        search(search, R.id.et_search_content, "");
        // The empty search is refused with a toast and does not enter the history.
        assertEquals("您还没有输入搜索内容呢~", ShadowToast.getTextOfLatestToast());
        search(search, R.id.et_search_content, "苏菲");
        tap(search, R.id.tv_cancel);
        // Searching 苏菲 again moves it to the top instead of adding a second entry.
        assertEquals(Arrays.asList("苏菲", "蓝调"), column(history(search), R.id.tv_content));
    }

    @Test
    public void pickedCityShowsInTheTitleBar() throws Exception {
        Activity home = home();
        tap(home, R.id.ll_city);
        Activity select = next(home);
        assertTrue(select instanceof SelectCityActivity);
        // After filtering for 成都, the city is clicked at list position 1.
        search(select, R.id.et_search, "成都");
        ((ListView) select.findViewById(R.id.lv_city_list)).performItemClick(null, 1, 0);
        // Runs the work the click left queued on the main looper before the home screen and
        // preferences are checked.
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
        // The row view is built straight from the adapter with no recycled view, and its delete
        // control is clicked.
        View user = list.getAdapter().getView(0, null, list);
        assertEquals("路人甲", ((TextView) user.findViewById(R.id.tv_nick_name)).getText().toString());
        user.findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals(0, list.getAdapter().getCount());
        // A freshly opened block list is empty as well, so the removal lasts beyond the screen it
        // was made on.
        assertEquals(0, ((ListView) open(BlockListActivity.class).findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** The name in each contact row of the contacts screen (after its three header rows). */
    private static List<String> contactNames(Activity contacts) {
        ListView list = (ListView) contacts.findViewById(R.id.lv_contact_list);
        List<String> out = new ArrayList<>();
        // Starts at position 3 to skip the three header rows, and builds each row view anew from
        // the adapter.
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
        // The header counts are 3 new friends and 2 follows; the two follows are the names listed
        // above.
        assertEquals("3", text(contacts, R.id.tv_new_friend_num));
        assertEquals("2", text(contacts, R.id.tv_my_attention_num));
        // The side bar's "S" (the 19th of 27 letters) brings 苏菲's row, after the three header rows, to the top.
        View sidebar = contacts.findViewById(R.id.sidebar);
        // The side bar is laid out 270 px tall, which gives each of its 27 letters 10 px. A touch
        // at y=185 therefore falls in the 180 to 190 band, the 19th letter.
        sidebar.layout(0, 0, 30, 270);
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 185, 0));
        ListView list = (ListView) contacts.findViewById(R.id.lv_contact_list);
        // The list is measured and laid out 10 px tall so that its first visible position can be
        // read. The expected value is 4: rows 0 to 2 are headers, 安娜 is row 3 and 苏菲 is row 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        assertEquals(4, list.getFirstVisiblePosition());

        shadowOf(home).clickMenuItem(R.id.menu_add_friend);
        Activity add = next(home);
        // The add-friend search finds users by number: 100008 gives 小雨.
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
        // A number with no match shows a toast and leaves the result list empty.
        assertEquals("对不起，没有搜索到您要找的人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void chatFromAContactShowsTheTextAndTheConversationInTheMessageTab() throws Exception {
        Activity home = home();
        // chatNeedsTheChatConnection skips this connectivity-change broadcast, and there the chat
        // does not open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        settle();
        // Position 3 is the first contact row after the three headers, which is 安娜.
        Activity contacts = open(UserContactListActivity.class);
        ((ListView) contacts.findViewById(R.id.lv_contact_list)).performItemClick(null, 3, 0);
        Activity chat = next(contacts);
        assertEquals("安娜", text(chat, R.id.stub_chat_peer));
        ((TextView) chat.findViewById(R.id.stub_chat_input)).setText("今晚见");
        tap(chat, R.id.stub_chat_send);
        // The sent text appears in the chat's list right away, before settle.
        assertEquals("我: 今晚见", ((ListView) chat.findViewById(R.id.stub_chat_messages)).getAdapter().getItem(0));
        settle();

        tap(home, R.id.rl_msg);
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        // Page 2 of the home pager is the message tab, where the conversation with 安娜 is read from
        // its third row.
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
        // The application recorded no started activity, so no chat screen opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
