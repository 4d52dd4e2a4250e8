/*
 * Covers the wallet screens against the test server: setting up a withdraw account and
 * withdrawing, the statement and its filter, safety-code refusals, an unpaid recharge and the gold
 * egg draw. Most tests log in as the seeded user, whose balance is 2000.00. Balances are often
 * read from a freshly opened account screen, so the value is the one the server keeps. Only the
 * first-withdrawal test uses another user, and it swaps the default time zone so that the
 * statement's time can be asserted.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvivo.freserve.ui.AccountDetailActivity;
import com.elvivo.freserve.ui.AccountRechargeActivity;
import com.elvivo.freserve.ui.HlGoldEggActivity;
import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.MyAccountActivity;
import com.elvivo.freserve.ui.SystemMessageActivity;
import com.elvivo.freserve.ui.WithdrawApplyActivity;
import com.elvivo.freserve.ui.WithdrawSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WalletTest extends ServerTestCase {

    /** 我的账户 as the mine tab opens it. */
    private static Activity myAccount() throws Exception {
        Activity home = open(HomeActivity.class);
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        // Page 3 of the home pager is the mine tab, and the account row is tapped in its
        // fragment's view.
        View mine = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        tap(mine, R.id.rl_my_account);
        return next(home);
    }

    /** Withdraws from the withdraw screen; the safety code is typed into the dialog. */
    private static void withdraw(Activity apply, String amount, String safetyCode) throws Exception {
        type(apply, R.id.et_amount, amount);
        // Nothing is tapped after the safety code goes into the dialog; callers read the outcome
        // once settle returns.
        tap(apply, R.id.btn_withdraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_safety_code)).setText(safetyCode);
        settle();
    }

    /**
     * A user without a withdraw account sets one up, withdraws 10.00 and sees balance and statement
     * change; the statement gives the withdrawal's time, made here at half past noon, as 12:30.
     */
    @Test
    public void aFirstWithdrawalSetsTheAccountThenLowersTheBalance() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        long day = TimeUnit.DAYS.toMillis(1);
        // This is the zone offset that makes the local clock read 12:30 now. For example, at 10:00
        // UTC the millis modulo a day are 36,000,000 and 12:30 is 45,000,000. The offset is then
        // (45,000,000 − 36,000,000 + 86,400,000) mod 86,400,000 = 9,000,000, which is +2.5 h.
        // Adding a day before taking the modulus keeps the result from going negative.
        long offset = (TimeUnit.MINUTES.toMillis(12 * 60 + 30) - System.currentTimeMillis() % day + day) % day;
        // An offset over half a day is moved back by a day to keep the zone within ±12 h. For
        // example, at 23:00 UTC the 13.5 h offset becomes −10.5 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "noon"));
        try {
            withdrawFirstTime();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void withdrawFirstTime() throws Exception {
        logInAs("13800000002");
        Activity account = myAccount();
        assertTrue(account instanceof MyAccountActivity);
        // This user starts at 30.00 with no withdraw account, so the withdrawals tap opens the
        // account setup first.
        assertEquals("30.00", text(account, R.id.tv_balance));
        tap(account, R.id.tv_withdrawals);
        Activity setting = next(account);
        assertTrue(setting instanceof WithdrawSettingActivity);
        type(setting, R.id.et_name, "苏菲");
        type(setting, R.id.et_alipay_account, "sufei@example.com");
        type(setting, R.id.et_phone, "13800000002");
        type(setting, R.id.et_safety_code, "654321");
        type(setting, R.id.et_re_safety_code, "654321");
        shadowOf(setting).clickMenuItem(R.id.menu_submit);
        settle();
        assertTrue(setting.isFinishing());
        // Once the setup screen closes, the withdraw screen it opened shows the new Alipay
        // account.
        Activity apply = next(setting);
        assertTrue(apply instanceof WithdrawApplyActivity);
        assertEquals("支付宝账号：sufei@example.com", text(apply, R.id.tv_alipay_account));
        withdraw(apply, "10", "654321");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // The account screen stayed open underneath and now shows 30.00 − 10.00 = 20.00.
        assertEquals("20.00", text(account, R.id.tv_balance));
        shadowOf(account).clickMenuItem(R.id.share_main_color);
        tap(popup(), R.id.tv_details);
        Activity details = next(account);
        assertTrue(details instanceof AccountDetailActivity);
        assertEquals("-10.00元", text(row(details, R.id.recycle_view, 0), R.id.tv_amount));
        // Row 0 is the withdrawal. Only the hour is checked, so any run that finishes between
        // 12:30 and 12:59 local time passes.
        assertTrue(text(row(details, R.id.recycle_view, 0), R.id.tv_create_time).contains("日12:"));
    }

    /** The statement's filter keeps the rows of the chosen kind: 消费 leaves out the withdrawal, 充值 the gold egg prize. */
    @Test
    public void statementFilterKeepsTheChosenKind() throws Exception {
        logIn();
        Activity details = open(AccountDetailActivity.class);
        // These are the seeded statement rows for the logged-in user, in the order the list shows
        // them. −500.00 is the withdrawal and +100.00 is the prize.
        assertEquals(Arrays.asList("+100.00元", "-500.00元", "-600.00元", "+3000.00元"), column((RecyclerView) details.findViewById(R.id.recycle_view), R.id.tv_amount));
        shadowOf(details).clickMenuItem(R.id.menu_detail_shaixuan);
        tap(popup(), R.id.tv_type2);
        settle();
        assertEquals(Arrays.asList("-600.00元"), column((RecyclerView) details.findViewById(R.id.recycle_view), R.id.tv_amount));
        shadowOf(details).clickMenuItem(R.id.menu_detail_shaixuan);
        tap(popup(), R.id.tv_type1);
        settle();
        assertEquals(Arrays.asList("+3000.00元"), column((RecyclerView) details.findViewById(R.id.recycle_view), R.id.tv_amount));
    }

    /** The safety code must be typed the same twice when set, and a wrong one withdraws nothing. */
    @Test
    public void wrongSafetyCodesAreRefused() throws Exception {
        logIn();
        Activity setting = open(WithdrawSettingActivity.class);
        type(setting, R.id.et_name, "林晓");
        type(setting, R.id.et_alipay_account, "linxiao@example.com");
        type(setting, R.id.et_phone, "13800000001");
        type(setting, R.id.et_safety_code, "654321");
        // The repeat differs in its last digit, so setup is refused with a toast and the screen
        // stays open.
        type(setting, R.id.et_re_safety_code, "654322");
        shadowOf(setting).clickMenuItem(R.id.menu_submit);
        settle();
        assertEquals("两次输入的安全码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        Activity apply = open(WithdrawApplyActivity.class);
        // 000000 is not the code the server keeps for this user, so no withdrawal is made.
        withdraw(apply, "10", "000000");
        assertEquals("安全码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        // The balance is still the seeded 2000.00.
        assertEquals("2000.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    /** A recharge goes to the billing stand-in, which answers unpaid: the balance stays. */
    @Test
    public void anUnpaidRechargeLeavesTheBalance() throws Exception {
        logIn();
        Activity account = myAccount();
        tap(account, R.id.tv_recharge);
        Activity recharge = next(account);
        assertTrue(recharge instanceof AccountRechargeActivity);
        assertEquals("2000.00", text(recharge, R.id.tv_balance));
        // A price is picked before paying. payOutside then completes the outside payment step,
        // which answers unpaid.
        tap(recharge, R.id.tv_price2);
        tap(recharge, R.id.tv_pay_price);
        settle();
        payOutside(recharge);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("2000.00", text(recharge, R.id.tv_balance));
        // The balance is unchanged both on the recharge screen and on a freshly opened account
        // screen.
        assertEquals("2000.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }

    /**
     * The gold egg message opens two draws on a 100.00 pool: the first wins 50.00 into the wallet,
     * an egg already opened takes no draw, and the second draw loses.
     */
    @Test
    public void goldEggDrawsFromASystemMessage() throws Exception {
        logIn();
        Activity messages = open(SystemMessageActivity.class);
        tap(row(messages, R.id.recycle_view, 0));
        Activity eggs = next(messages);
        assertTrue(eggs instanceof HlGoldEggActivity);
        assertEquals("2", text(eggs, R.id.tv_charge_num));
        assertEquals("100.00", text(eggs, R.id.tv_total_bonus));
        tap(eggs, R.id.rl_egg0);
        settle();
        // The tapped egg views are numbered from 0 and their labels from 1, so rl_egg0 reports
        // through tv_egg1_bonus_top.
        assertEquals("已中奖", text(eggs, R.id.tv_egg1_bonus_top));
        tap(eggs, R.id.rl_egg0);
        settle();
        // Tapping the opened egg again takes no draw, so one draw is left.
        assertEquals("1", text(eggs, R.id.tv_charge_num));
        tap(eggs, R.id.rl_egg1);
        settle();
        assertEquals("未中奖", text(eggs, R.id.tv_egg2_bonus_top));
        assertEquals("0", text(eggs, R.id.tv_charge_num));
        // The win lands in the wallet: 2000.00 + 50.00 = 2050.00.
        assertEquals("2050.00", text(open(MyAccountActivity.class), R.id.tv_balance));
    }
}
