/*
 * Runs assorted user jobs end to end against the seeded server. The jobs are reporting and
 * blocking from a user page's share panel, joining an order by scanning its code, and binding a
 * scene and a manager. Further tests remove people from an order going on, give a flower, open
 * reserve messages, delete a conversation and open an official activity. Helpers open home tabs
 * through their bottom buttons, open a user page's share panel, and run the scanner with a typed
 * code.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivo.freserve.ui.AuthBindActivity;
import com.elvivo.freserve.ui.AuthBindSubmitActivity;
import com.elvivo.freserve.ui.BlockListActivity;
import com.elvivo.freserve.ui.HitBasketActivity;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.ui.MyAccountActivity;
import com.elvivo.freserve.ui.OfficialSingleActivity;
import com.elvivo.freserve.ui.OrderCenterActivity;
import com.elvivo.freserve.ui.OrderMessageDoingActivity;
import com.elvivo.freserve.ui.ReserveMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreJobsTest extends ServerTestCase {

    /** The home screen's tab (0 home, 1 find, 2 messages, 3 mine), shown. */
    private static View tab(Activity home, int tab, int button) {
        // Tapping the button makes the tab current, so its fragment's view exists and is shown.
        tap(home, button);
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        return ((Fragment) tabs.getAdapter().instantiateItem(tabs, tab)).getView();
    }

    /** The user's page with its share panel opened from the menu. */
    private static View sharePanel(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("id", id);
        Activity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        settle();
        // The share panel is a popup opened from the page's menu, and popup returns the latest
        // one.
        shadowOf(page).clickMenuItem(R.id.share_main_color);
        return popup();
    }

    @Test
    public void anotherUserIsReportedAndBlockedFromTheSharePanel() throws Exception {
        logIn();
        tap(sharePanel(4), R.id.tv_report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        tap(sharePanel(4), R.id.tv_block);
        settle();
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        ListView blocks = (ListView) open(BlockListActivity.class).findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < blocks.getAdapter().getCount(); i++) {
            names.add(text(blocks.getAdapter().getView(i, null, blocks), R.id.tv_nick_name));
        }
        // The newly blocked user comes after an entry that was already on the seeded list.
        assertEquals(Arrays.asList("Coco", "路人甲"), names);
    }

    @Test
    public void ownSharePanelOffersNoBlockOrReport() throws Exception {
        logIn();
        // Id 1 is the logged-in user's own page, so block and report are hidden.
        View panel = sharePanel(1);
        assertEquals(View.GONE, panel.findViewById(R.id.tv_block).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.tv_report).getVisibility());
    }

    /** Scans the text from the mine tab's scan menu; the scanner hands it back to the tab. */
    private static void scan(Activity home, String text) throws Exception {
        tab(home, 3, R.id.rl_mine);
        shadowOf(home).clickMenuItem(R.id.menu_scan);
        Activity scanner = next(home);
        type(scanner, R.id.stub_capture_input, text);
        tap(scanner, R.id.stub_capture_ok);
        // The scanner's result is handed back by hand, with its own result code and intent, so the
        // mine tab handles the code as it would after a real scan.
        shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    /** 陈浩 (in order 106 only) scans order 107's code and finds it in his order centre; so does the host Lily. */
    @Test
    public void aScannedOrderCodeJoinsTheOrder() throws Exception {
        logInAs("13800000006");
        Activity home = next(null);
        scan(home, "R20240101009999");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // An unknown code shows the server's message and opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        scan(home, "R20240101000107");
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Activity centre = next(home);
        assertTrue(centre instanceof OrderCenterActivity);
        // After joining, the order centre lists the new order's scene next to the user's existing
        // one.
        assertEquals(Arrays.asList("星光会所", "蓝调酒吧"), column((RecyclerView) centre.findViewById(R.id.recycle_view), R.id.tv_scene_name));

        logInAs("13800000007");
        Activity hostHome = next(null);
        scan(hostHome, "R20240101000107");
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Activity hostCentre = next(hostHome);
        // The host, once joined, sees only the one order's scene.
        assertEquals(Arrays.asList("星光会所"), column((RecyclerView) hostCentre.findViewById(R.id.recycle_view), R.id.tv_scene_name));
    }

    /**
     * Opens a bind entry, submits the typed value from the menu and lets the reply arrive; the
     * submit screen is returned so a failed attempt can be retried.
     */
    private static Activity bindSubmit(Activity auth, int entry, String flag) throws Exception {
        tap(auth, entry);
        Activity submit = next(auth);
        assertTrue(submit instanceof AuthBindSubmitActivity);
        type(submit, R.id.et_flag, flag);
        shadowOf(submit).clickMenuItem(R.id.menu_submit);
        settle();
        return submit;
    }

    @Test
    public void aSceneAndAManagerAreBoundFromTheAuthCentre() throws Exception {
        Activity home = home();
        tap(tab(home, 3, R.id.rl_mine), R.id.rl_prove_center);
        Activity auth = next(home);
        // No scene is bound yet, so its unbind row is hidden.
        assertEquals(View.GONE, auth.findViewById(R.id.rl_unbind_scene).getVisibility());
        Activity submit = bindSubmit(auth, R.id.ll_bind_scene, "不存在的店");
        assertEquals("未找到该场所", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.et_flag, "蓝调酒吧");
        shadowOf(submit).clickMenuItem(R.id.menu_submit);
        settle();
        // A successful bind closes the submit screen and updates the still open auth screen.
        assertTrue(submit.isFinishing());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.rl_unbind_scene).getVisibility());
        assertEquals("蓝调酒吧", text(auth, R.id.tv_scene_name));

        // A manager is bound by phone number and shown by name.
        assertTrue(bindSubmit(auth, R.id.ll_bind_mm, "13800000005").isFinishing());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.rl_unbind_mm).getVisibility());
        assertEquals("王经理", text(auth, R.id.tv_mm_name));

        // A switch turned over stays so when the manager is unbound.
        CompoundButton working = (CompoundButton) auth.findViewById(R.id.sw_is_work);
        boolean turned = !working.isChecked();
        tap(working);
        settle();
        tap(auth, R.id.tv_unbind_mm);
        settle();
        assertEquals(View.GONE, auth.findViewById(R.id.rl_unbind_mm).getVisibility());
        assertEquals(turned, working.isChecked());
        // A fresh auth screen, loaded from the server, shows the same switch state.
        assertEquals(turned, ((CompoundButton) open(AuthBindActivity.class).findViewById(R.id.sw_is_work)).isChecked());
    }

    /** On order 105, going on, the booker removes the companion 路人甲 and then the host 苏菲 from the people panel. */
    @Test
    public void aCompanionAndAHostAreRemovedFromAnOrderGoingOn() throws Exception {
        logIn();
        Activity centre = open(OrderCenterActivity.class);
        // Row 2 of the order centre is the order going on.
        tap(row(centre, R.id.recycle_view, 2), R.id.tv_look);
        RecyclerView people = (RecyclerView) next(centre).findViewById(R.id.recycle_view_people);
        // The last tile of the people row opens the people panel.
        tap(row(people, people.getAdapter().getItemCount() - 1));
        View panel = popup();
        RecyclerView panelPeople = (RecyclerView) panel.findViewById(R.id.recycle_view_people);
        assertEquals(Arrays.asList("林晓", "路人甲"), column(panelPeople, R.id.tv_nick_name).subList(0, 2));
        // Removes the second person, the companion; the first is the logged-in booker.
        tap(row(panelPeople, 1), R.id.iv_cha);
        settle();
        // The people, then the plus tile.
        assertEquals(2, panelPeople.getAdapter().getItemCount());
        assertEquals("林晓", text(row(panelPeople, 0), R.id.tv_nick_name));

        RecyclerView panelHosts = (RecyclerView) panel.findViewById(R.id.recycle_view_profession);
        tap(row(panelHosts, 0), R.id.iv_cha);
        settle();
        // Removing the first host leaves only the other host in the list.
        assertEquals(Arrays.asList("安娜"), column(panelHosts, R.id.tv_nick_name));
    }

    /** Order 105 is going on: one flower (10.00) for 苏菲 from the wallet raises her count from 12. */
    @Test
    public void aFlowerIsGivenToAHostOnAnOrderGoingOn() throws Exception {
        logIn();
        Activity centre = open(OrderCenterActivity.class);
        tap(row(centre, R.id.recycle_view, 2), R.id.tv_look);
        Activity doing = next(centre);
        assertTrue(doing instanceof OrderMessageDoingActivity);
        tap(doing, R.id.tv_zahualan);
        // Giving flowers first needs a host chosen, and nothing opens until one is tapped.
        assertEquals("请选择一位佳丽才能开始砸花篮哦~", ShadowToast.getTextOfLatestToast());
        tap(row(doing, R.id.recycle_view_profession, 0));
        tap(doing, R.id.tv_zahualan);
        Activity basket = next(doing);
        assertTrue(basket instanceof HitBasketActivity);
        tap(basket, R.id.rl_flower0);
        settle();
        assertEquals("恭喜您打赏成功，可继续打赏或退出界面~", ShadowToast.getTextOfLatestToast());
        // The host's count goes from 12 to 13 on the still open order screen.
        assertEquals("X13", text(row(doing, R.id.recycle_view_profession, 0), R.id.tv_flow_num));
        // The wallet drops from 2000.00 by the flower's 10.00.
        assertEquals("1990.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    @Test
    public void theReserveMessagesRowOpensTheMessages() throws Exception {
        Activity home = home();
        RecyclerView list = (RecyclerView) tab(home, 2, R.id.rl_msg).findViewById(R.id.recycle_view);
        // Row 1 of the message tab is the reserve messages entry.
        tap(row(list, 1));
        Activity messages = next(home);
        assertTrue(messages instanceof ReserveMessageActivity);
        // Messages are listed newest first, as the server seeds them.
        assertEquals(Arrays.asList("金蛋来了", "预约成功", "欢迎"),
                column((RecyclerView) messages.findViewById(R.id.recycle_view), R.id.tv_msg_title));
    }

    /** A long press on a conversation of the message tab deletes its chat and takes its row away. */
    @Test
    public void aConversationIsDeletedFromTheMessageTab() throws Exception {
        Activity home = home();
        RecyclerView list = (RecyclerView) tab(home, 2, R.id.rl_msg).findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("系统消息", "预约消息", "苏菲", "陈浩"), column(list, R.id.tv_nick_name));
        // A long press opens the delete dialog, and its button deletes the chat.
        row(list, 2).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_message));
        settle();
        assertEquals(Arrays.asList("系统消息", "预约消息", "陈浩"), column(list, R.id.tv_nick_name));
    }

    @Test
    public void theFindTabListsTheOfficialActivitiesAndOpensOne() throws Exception {
        Activity home = home();
        ViewPager pages = (ViewPager) tab(home, 1, R.id.rl_find).findViewById(R.id.vp_find);
        // Page 2 of the find pager holds the official activities; it is made current so its
        // fragment has a view.
        pages.setCurrentItem(2);
        settle();
        RecyclerView list = (RecyclerView) ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).getView().findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("爵士之夜", "周末狂欢夜"), column(list, R.id.tv_name));
        tap(row(list, 1));
        Activity single = next(home);
        assertTrue(single instanceof OfficialSingleActivity);
        assertEquals("周末狂欢夜", text(single, R.id.tv_name));
        assertEquals("星光会所周末活动", text(single, R.id.tv_introduce));
    }
}
