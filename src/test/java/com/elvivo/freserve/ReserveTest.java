package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.MyAccountActivity;
import com.elvivo.freserve.ui.OrderCenterActivity;
import com.elvivo.freserve.ui.OrderSuccessActivity;
import com.elvivo.freserve.ui.ReserveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReserveTest extends ServerTestCase {

    /** The order centre: 107 pending, 106 confirmed, 105 going on, 104 ended, 103 paid, ... (newest first). */
    private static Activity orderCentre() throws Exception {
        return open(OrderCenterActivity.class);
    }

    /** Order 104's pay screen, whose bill is 888.00 consumed and 20.00 other fees. */
    private static Activity payScreenOf104() throws Exception {
        Activity centre = orderCentre();
        tap(row(centre, R.id.recycle_view, 3), R.id.tv_look);
        return next(centre);
    }

    /** Picks tomorrow 21:30 on the date picker; returns the time as the form shows it. */
    private static String pickTime(Activity reserve) {
        tap(reserve, R.id.rl_choose_time);
        View picker = popup();
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.hour)).setValue(21);
        ((NumberPicker) picker.findViewById(R.id.min)).setValue(30);
        tap(picker, R.id.tv_ok);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()) + " 21:30";
    }

    @Test
    public void reserveFromHomeShowsTheNewOrderInTheOrderCentre() throws Exception {
        logIn();
        Activity home = open(HomeActivity.class);
        tap(home, R.id.iv_order);
        Activity reserve = next(home);
        tap(reserve, R.id.rl_choose_scene);
        tap(row(next(reserve), R.id.recycle_view, 1));
        assertEquals("蓝调酒吧", text(reserve, R.id.tv_scene_name));
        String time = pickTime(reserve);
        tap(reserve, R.id.tv_people_1);
        ((TextView) reserve.findViewById(R.id.et_name)).setText("林先生");
        tap(reserve, R.id.iv_commit_order);
        settle();
        Activity success = next(reserve);
        assertTrue(success instanceof OrderSuccessActivity);
        assertTrue(reserve.isFinishing());
        assertEquals("蓝调酒吧", text(success, R.id.tv_scene_name));
        assertEquals(time, text(success, R.id.tv_time));
        assertEquals("6-10人", text(success, R.id.tv_person_num));
        assertEquals("林先生", text(success, R.id.tv_nick_name));
        tap(success, R.id.tv_go_order_center);
        View first = row(next(success), R.id.recycle_view, 0);
        assertEquals("蓝调酒吧", text(first, R.id.tv_scene_name));
        assertEquals("6-10人", text(first, R.id.tv_person_num));
        assertEquals("已定位，待确认", text(first, R.id.tv_status));
    }

    /** The form asks for the scene, then the time, before anything is sent; a refused form can be sent again. */
    @Test
    public void reserveNeedsASceneAndATime() throws Exception {
        logIn();
        Activity home = open(HomeActivity.class);
        tap(home, R.id.iv_order);
        Activity reserve = next(home);
        tap(reserve, R.id.iv_commit_order);
        assertEquals("请先选择商家哦~", ShadowToast.getTextOfLatestToast());
        tap(reserve, R.id.rl_choose_scene);
        tap(row(next(reserve), R.id.recycle_view, 0));
        tap(reserve, R.id.iv_commit_order);
        settle();
        assertEquals("请先选择到场时间哦~", ShadowToast.getTextOfLatestToast());
        pickTime(reserve);
        type(reserve, R.id.et_phone, "12345");
        tap(reserve, R.id.iv_commit_order);
        settle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(reserve.findViewById(R.id.iv_commit_order).isClickable());
        assertFalse(reserve.isFinishing());
    }

    /** Order 104 has ended: paid from the wallet, the balance drops by the 908.00 due (888.00 and 20.00 other fees) and it waits for a comment. */
    @Test
    public void anEndedOrderIsPaidFromTheWallet() throws Exception {
        logIn();
        Activity centre = orderCentre();
        tap(row(centre, R.id.recycle_view, 3), R.id.tv_look);
        Activity pay = next(centre);
        assertEquals("888.00元", text(pay, R.id.tv_price_consume));
        assertEquals("￥908.00", text(pay, R.id.tv_price_need));
        tap(pay, R.id.tv_confirm_pay);
        tap(popup(), R.id.rl_ysing_balance);
        tap(popup(), R.id.tv_pay_price);
        settle();
        assertTrue(pay.isFinishing());
        assertEquals(View.VISIBLE, next(pay).findViewById(R.id.tv_submit).getVisibility());
        assertEquals("已支付，待评价", text(row(centre, R.id.recycle_view, 3), R.id.tv_status));
        assertEquals("1092.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    /** 线下支付 and 混合支付 with cash of the whole bill pay at the venue: the comment screen opens and the wallet is untouched. */
    @Test
    public void theWholeBillIsPaidAtTheVenue() throws Exception {
        for (int payType : new int[]{R.id.ll_offline_pay, R.id.ll_hunhe_pay}) {
            logIn();
            Activity pay = payScreenOf104();
            tap(pay, payType);
            if (payType == R.id.ll_hunhe_pay) type(pay, R.id.tv_payed, "908");
            tap(pay, R.id.tv_confirm_pay);
            settle();
            assertTrue(pay.isFinishing());
            assertEquals(View.VISIBLE, next(pay).findViewById(R.id.tv_submit).getVisibility());
            assertEquals("2000.00", text(open(MyAccountActivity.class), R.id.tv_balance));
            // A new server holds order 104 unpaid again for the next way.
            stopServer();
            startServer();
        }
    }

    /** 混合支付 with cash between the consumption and the bill keeps the cash and takes only the rest from the wallet. */
    @Test
    public void aMixedPaymentTakesTheRestFromTheWallet() throws Exception {
        logIn();
        Activity pay = payScreenOf104();
        tap(pay, R.id.ll_hunhe_pay);
        type(pay, R.id.tv_payed, "900");
        assertEquals("900", text(pay, R.id.tv_payed));
        assertEquals("8", text(pay, R.id.tv_need_to_pay));
        tap(pay, R.id.tv_confirm_pay);
        tap(popup(), R.id.rl_ysing_balance);
        tap(popup(), R.id.tv_pay_price);
        settle();
        assertTrue(pay.isFinishing());
        assertEquals("1992.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    /** Paying by WeChat goes to the billing stand-in, which answers unpaid: nothing is paid. */
    @Test
    public void anUnpaidOutsidePaymentLeavesTheOrderAndTheWallet() throws Exception {
        logIn();
        Activity pay = payScreenOf104();
        tap(pay, R.id.tv_confirm_pay);
        tap(popup(), R.id.rl_weixin);
        tap(popup(), R.id.tv_pay_price);
        settle();
        payOutside(pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("待支付", text(row(orderCentre(), R.id.recycle_view, 3), R.id.tv_status));
        assertEquals("2000.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    @Test
    public void aPaidOrderIsCommented() throws Exception {
        logIn();
        Activity centre = orderCentre();
        tap(row(centre, R.id.recycle_view, 4), R.id.tv_look);
        Activity comment = next(centre);
        tap(comment, R.id.tv_submit);
        assertEquals("一个星星都不给嘛~", ShadowToast.getTextOfLatestToast());
        tap(comment, R.id.iv_star3);
        tap(comment, R.id.tv_submit);
        settle();
        assertEquals(View.GONE, comment.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("已评价", text(row(centre, R.id.recycle_view, 4), R.id.tv_status));
    }

    /** Another user joins order 106 by its invite code (the order id) and then has it in his order centre. */
    @Test
    public void anInviteCodeJoinsTheRoom() throws Exception {
        logInAs("13800000009");
        Activity reserve = open(ReserveActivity.class);
        shadowOf(reserve).clickMenuItem(R.id.menu_join_room);
        Activity join = next(reserve);
        ((TextView) join.findViewById(R.id.et_invite_code)).setText("999");
        shadowOf(join).clickMenuItem(R.id.menu_confirm);
        settle();
        assertEquals("订单不存在，请检查邀请码", ShadowToast.getTextOfLatestToast());
        ((TextView) join.findViewById(R.id.et_invite_code)).setText("106");
        shadowOf(join).clickMenuItem(R.id.menu_confirm);
        settle();
        assertTrue(join.isFinishing());
        Activity order = next(join);
        assertEquals("蓝调酒吧", text(order, R.id.tv_scene_name));
        assertEquals("路人甲", text(row(order, R.id.recycle_view_duiyou, 2), R.id.tv_nick_name));
        assertEquals("蓝调酒吧", text(row(orderCentre(), R.id.recycle_view, 0), R.id.tv_scene_name));
    }

    /** On a confirmed order the user picks a free host (a double tap picks her once) and pays for her from the wallet; she joins the order. */
    @Test
    public void aHostIsPickedForAConfirmedOrder() throws Exception {
        logIn();
        open(HomeActivity.class);
        Activity centre = orderCentre();
        tap(row(centre, R.id.recycle_view, 1), R.id.tv_look);
        Activity order = next(centre);
        tap(row(order, R.id.recycle_view, 1));
        Activity hosts = next(order);
        View host = row(hosts, R.id.recycle_view, 0);
        tap(host);
        tap(host);
        settle();
        assertEquals(1, ((RecyclerView) hosts.findViewById(R.id.recycle_view_selected)).getAdapter().getItemCount());
        assertFalse(texts(hosts).contains("元/小时"));
        tap(hosts, R.id.tv_go_pay);
        tap(popup(), R.id.rl_ysing_balance);
        tap(popup(), R.id.tv_pay_price);
        settle();
        assertTrue(hosts.isFinishing());
        assertEquals("苏菲", text(row(order, R.id.recycle_view, 1), R.id.tv_nick_name));
        assertEquals("1800.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }
}
