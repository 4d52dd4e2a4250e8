/*
 * Drives three account flows through the real screens against the local test server: registration,
 * password reset and refusal of wrong SMS codes. The server's smsCode lookup supplies the code it
 * issued for a phone. The test then types that code or a different one. The helpers enterCode and
 * forgotten walk as far as the code step, and next picks up whichever activity each screen
 * started. Results are read from toasts, SharedPreferencesUtils values and whether screens are
 * finishing.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.ImproveInfoActivity;
import com.elvivo.freserve.ui.LoginActivity;
import com.elvivo.freserve.ui.SetPasswordActivity;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class RegisterTest extends ServerTestCase {

    /**
     * The registration test signs up with this phone and later expects it stored under "phone".
     */
    private static final String PHONE = "13900000009";

    /** LoginActivity -> 注册 -> phone, SMS code, terms, next; answers the register screen. */
    private Activity enterCode(Activity login, boolean rightCode) throws Exception {
        tap(login, R.id.tv_register);
        Activity register = next(login);
        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.tv_get_code);
        settle();
        // The success toast shows the code request was answered, so the server holds a code for
        // the phone when it is read next.
        assertEquals("验证码发送成功，请查收", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode(PHONE);
        type(register, R.id.et_validate_code, rightCode ? code : wrong(code));
        // Next needs the terms agreed to.
        tap(register, R.id.iv_agree);
        // The check runs both ways, which ties Next's clickable state to the box rather than to a
        // fixed value.
        assertFalse(register.findViewById(R.id.tv_next).isClickable());
        tap(register, R.id.iv_agree);
        assertTrue(register.findViewById(R.id.tv_next).isClickable());
        register.findViewById(R.id.tv_next).performClick();
        settle();
        // The register screen is returned even when the code is wrong, so wrongSmsCodesAreRefused
        // can check that nothing was started.
        return register;
    }

    @Test
    public void newUserRegistersSetsAPasswordFillsInfoAndLandsHome() throws Exception {
        Activity login = open(LoginActivity.class);
        Activity register = enterCode(login, true);
        Activity setPassword = next(register);
        assertTrue(setPassword instanceof SetPasswordActivity);
        type(setPassword, R.id.et_password, "abc123");
        setPassword.findViewById(R.id.tv_next).performClick();
        settle();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        // "token" is read as an int here, and a value above 0 means the register answer was
        // stored.
        int id = prefs.getInt("token");
        assertTrue(id > 0);

        Activity info = next(setPassword);
        assertTrue(info instanceof ImproveInfoActivity);
        type(info, R.id.et_nick_name, "新人");
        tap(info, R.id.ll_female);
        tap(info, R.id.rl_birthday);
        // The birthday picker popup is confirmed with whatever value it shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        // Avatar: pick a picture from the album, then let the crop screen answer.
        tap(info, R.id.iv_choose_photo);
        // Choosing the album option starts an activity for result, which is answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
        File picture = File.createTempFile("avatar", ".png");
        // A real 40x30 PNG is written, so the Uri handed back points to a readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Answering the album request with RESULT_OK and the file's Uri makes the screen start its
        // crop request, fetched on the next line.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImage.class, crop.intent).create().get();
        // CropImage is only created, and whatever result code and intent it set are passed back as
        // the crop answer.
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        info.findViewById(R.id.tv_next).performClick();
        settle();

        // Completing the profile keeps the id that registration stored.
        assertEquals(id, prefs.getInt("token"));
        assertEquals("新人", prefs.getString("userName"));
        // Tapping ll_female earlier is expected to store gender 2.
        assertEquals(2, prefs.getInt("userGender"));
        assertEquals(PHONE, prefs.getString("phone"));
        // The stored avatar value must be a key that the server recorded as uploaded.
        assertNotNull(server.uploaded(prefs.getString("userAvatar")));
        assertTrue(next(info) instanceof HomeActivity);
        // Registration done: every screen of it closes.
        assertTrue(login.isFinishing() && register.isFinishing() && setPassword.isFinishing() && info.isFinishing());
    }

    /** LoginActivity -> 忘记密码 -> phone and code; answers the password screen that follows. */
    private Activity forgotten(Activity login, String phone, boolean rightCode) throws Exception {
        tap(login, R.id.tv_forget_password);
        Activity forget = next(login);
        type(forget, R.id.et_phone, phone);
        tap(forget, R.id.tv_get_code);
        settle();
        String code = server.smsCode(phone);
        type(forget, R.id.et_validate_code, rightCode ? code : wrong(code));
        tap(forget, R.id.tv_next);
        // The next screen is returned even for a wrong code, because the code is only checked when
        // the new password is sent.
        return next(forget);
    }

    private static String wrong(String code) {
        // Adding 1 modulo 1000000 and zero-padding always yields a different six-digit string, for
        // example "123456" becomes "123457" and "999999" becomes "000000".
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() throws Exception {
        Activity setPassword = forgotten(open(LoginActivity.class), "13800000002", true);
        type(setPassword, R.id.et_password, "n&w pass+1");
        setPassword.findViewById(R.id.tv_next).performClick();
        settle();
        assertTrue(setPassword.isFinishing());
        Activity login = next(setPassword);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "n&w pass+1");
        login.findViewById(R.id.tv_login).performClick();
        settle();
        // A login with the new password stores token 2 for this seeded phone.
        assertEquals(2, SharedPreferencesUtils.getInstance().getInt("token"));
    }

    @Test
    public void wrongSmsCodesAreRefused() throws Exception {
        enterCode(open(LoginActivity.class), false);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Nothing started from the application means the register flow stopped at the code screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity setPassword = forgotten(open(LoginActivity.class), "13800000002", false);
        type(setPassword, R.id.et_password, "654321");
        setPassword.findViewById(R.id.tv_next).performClick();
        settle();
        // On the reset path, the wrong code is refused only at password submission, and the screen
        // stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(setPassword.isFinishing());
    }
}
