/*
 * Drives the login screen against the seeded server and checks what gets stored and shown. A
 * correct password stores the token, name and phone and opens the home screen, whose mine tab
 * shows the server's data. A wrong password shows the server's message and stores nothing. The
 * button becomes clickable only once both fields meet their lengths.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.LoginActivity;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTestCase {

    /**
     * Each call opens a fresh login screen, so the three inputs in the last test do not affect one
     * another.
     */
    private Activity enter(String phone, String password) throws Exception {
        Activity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        return login;
    }

    @Test
    public void rightPasswordStoresTheUserAndTheTabsShowIt() throws Exception {
        Activity login = enter("13800000001", "123456");
        login.findViewById(R.id.tv_login).performClick();
        settle();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        // The token is stored as an int, and this seeded account's token is 1.
        assertEquals(1, prefs.getInt("token"));
        assertEquals("林晓", prefs.getString("userName"));
        assertEquals("13800000001", prefs.getString("phone"));
        Activity home = next(login);
        assertTrue(home instanceof HomeActivity);
        // The login screen finishes after starting the home screen, so back does not return to it.
        assertTrue(login.isFinishing());
        // The mine tab shows the user's name and wallet from the server.
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        View mine = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        assertEquals("林晓", ((TextView) mine.findViewById(R.id.tv_nick_name)).getText().toString());
        // The wallet uses a fullwidth yen sign, a space and two decimals.
        assertEquals("\uffe5 2000.00", ((TextView) mine.findViewById(R.id.tv_my_account)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        Activity login = enter("13800000001", "654321");
        login.findViewById(R.id.tv_login).performClick();
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A token of 0 is the value read when none has been stored.
        assertEquals(0, SharedPreferencesUtils.getInstance().getInt("token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginButtonNeedsElevenDigitsAndSixCharacters() throws Exception {
        // One digit short of eleven, or one character short of six, leaves the button unclickable.
        assertFalse(enter("1380000000", "123456").findViewById(R.id.tv_login).isClickable());
        assertFalse(enter("13800000001", "12345").findViewById(R.id.tv_login).isClickable());
        assertTrue(enter("13800000001", "123456").findViewById(R.id.tv_login).isClickable());
    }
}
