/*
 * Drives the app's settings screens in Robolectric against the server the shared base class
 * provides: password change, logout, phone change and the profile's hobby edit. Each test first
 * logs in as the seeded user (phone 13800000001, password 123456). It then walks the screens by
 * clicking views and menu items, calling settle after each step that reaches the server before
 * asserting. The stored token, read back from shared preferences, shows whether a session is open:
 * it is 1 while the seeded user is logged in and 0 once the session ends.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.LoginActivity;
import com.elvivo.freserve.ui.ModifyPasswordActivity;
import com.elvivo.freserve.ui.PhoneBindActivity;
import com.elvivo.freserve.ui.SettingsActivity;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends ServerTestCase {

    /** Logged in as the seeded user, the settings screen's row opens its screen. */
    private Activity fromSettings(int row) throws Exception {
        logIn();
        Activity settings = open(SettingsActivity.class);
        settings.findViewById(row).performClick();
        return next(settings);
    }

    private static int token() {
        return SharedPreferencesUtils.getInstance().getInt("token");
    }

    /** Whether the login screen takes this phone and password (it closes when it does). */
    private static boolean logsIn(Activity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.tv_login).performClick();
        settle();
        // A refused login leaves the screen open, so it can be tried again. Once a login succeeds
        // the screen is finishing, and every later call on it would return true. For that reason a
        // refused attempt has to come before an accepted one.
        return login.isFinishing();
    }

    private static Activity modifyPassword(Activity screen, String old, String password) throws Exception {
        assertTrue(screen instanceof ModifyPasswordActivity);
        type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        // The new password goes into both new-password fields, so a mismatch never comes up and
        // only the old password decides the outcome.
        type(screen, R.id.et_re_new_password, password);
        shadowOf(screen).clickMenuItem(R.id.menu_submit);
        settle();
        return screen;
    }

    @Test
    public void changedPasswordEndsTheSessionAndTheNewOneLogsIn() throws Exception {
        // 123456 is the seeded password, so the change goes through.
        Activity screen = modifyPassword(fromSettings(R.id.rl_modify_password), "123456", "abcdef");
        assertTrue(screen.isFinishing());
        // Changing the password ends the session: the token drops from 1 to 0 and the login screen
        // comes next.
        assertEquals(0, token());
        Activity login = next(screen);
        assertTrue(login instanceof LoginActivity);
        // The old password is tried first, while the screen is still open; see logsIn for why the
        // order cannot be swapped.
        assertFalse(logsIn(login, "13800000001", "123456"));
        assertTrue(logsIn(login, "13800000001", "abcdef"));
        assertEquals(1, token());
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheSessionStays() throws Exception {
        // 654321 is not the seeded password, so the change is refused with a toast, the screen
        // stays open and the token stays 1.
        Activity screen = modifyPassword(fromSettings(R.id.rl_modify_password), "654321", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, token());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        logIn();
        Activity settings = open(SettingsActivity.class);
        // The confirmation dialog's negative button is the one that carries out the logout.
        settings.findViewById(R.id.rl_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the tap on through the looper
        assertEquals(0, token());
        // Logout clears the stored user name to an empty string as well as the token.
        assertEquals("", SharedPreferencesUtils.getInstance().getString("userName"));
        assertTrue(settings.isFinishing());
        assertTrue(next(settings) instanceof LoginActivity);
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        Activity bind = fromSettings(R.id.rl_modify_phone);
        assertTrue(bind instanceof PhoneBindActivity);
        type(bind, R.id.et_old_phone, "13800000001");
        type(bind, R.id.et_password, "123456");
        type(bind, R.id.et_new_phone, "13900000001");
        bind.findViewById(R.id.tv_get_valid_code).performClick();
        settle();
        // The code is read from the server for the new number, which is the number the get-code
        // click asked it to send a code to.
        type(bind, R.id.et_valid_code, server.smsCode("13900000001"));
        shadowOf(bind).clickMenuItem(R.id.menu_submit);
        settle();
        assertTrue(bind.isFinishing());
        assertEquals("13900000001", SharedPreferencesUtils.getInstance().getString("phone"));
        // Each attempt uses a fresh login screen. The old number is refused, while the new one
        // works with the unchanged password 123456.
        assertFalse(logsIn(open(LoginActivity.class), "13800000001", "123456"));
        assertTrue(logsIn(open(LoginActivity.class), "13900000001", "123456"));
    }

    /** Mine tab -> my info -> the profile's info page. */
    private static Activity myProfile(Activity home) throws Exception {
        // Page 3 of the home pager holds the mine tab, whose fragment is fetched through the
        // adapter rather than by swiping.
        ViewPager tabs = (ViewPager) home.findViewById(R.id.view_pager);
        ((Fragment) tabs.getAdapter().instantiateItem(tabs, 3)).getView().findViewById(R.id.rl_my_info).performClick();
        Activity profile = next(home);
        profile.findViewById(R.id.rl_person_info).performClick();
        // settle lets the info page load its data before the hobby is read.
        settle();
        return profile;
    }

    private static String hobby(Activity profile) {
        return ((TextView) profile.findViewById(R.id.tv_hobby)).getText().toString();
    }

    @Test
    public void ownHobbyIsEditedFromTheProfilePage() throws Exception {
        logIn();
        Activity home = open(HomeActivity.class);
        Activity profile = myProfile(home);
        // 摄影 is the seeded hobby, and the edit screen opens prefilled with it.
        assertEquals("摄影", hobby(profile));
        profile.findViewById(R.id.rl_hobby).performClick();
        Activity edit = next(profile);
        EditText content = (EditText) edit.findViewById(R.id.et_content);
        assertEquals("摄影", content.getText().toString());
        content.setText("登山");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(edit.isFinishing());
        // The profile still on screen shows the new hobby as soon as the edit screen finishes.
        assertEquals("登山", hobby(profile));
        // A profile opened afresh shows what the server keeps.
        assertEquals("登山", hobby(myProfile(home)));
    }
}
