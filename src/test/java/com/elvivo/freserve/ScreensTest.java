/*
 * Opens each activity the app's manifest declares, with a logged-in user, skipping the ones in
 * NEED_EXTRAS. A failure of one screen is recorded and the loop moves on, so a single run reports
 * every screen that throws. The final comparison with an empty list prints each failing name
 * together with its exception.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends ServerTestCase {

    /** Screens that only open with what their callers hand on (an order, a chat peer). */
    private static final List<String> NEED_EXTRAS = Arrays.asList("com.elvivo.freserve.ui.HitBasketActivity",
            "com.elvivo.freserve.ui.OrderMessageCommentActivity", "easemob.chatuidemo.activity.ChatActivity");

    /** Every other activity in the manifest opens, for a logged-in user, without an exception. */
    @Test
    public void everyScreenOpens() throws Exception {
        logIn();
        // GET_ACTIVITIES is the flag that fills the activities array of the package info.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (NEED_EXTRAS.contains(info.name)) continue;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                // setup takes the activity through create, start, resume and visible.
                Robolectric.buildActivity(type).setup();
                // Four rounds of a 100 ms sleep plus a looper idle let work posted back from other
                // threads run now, so its exceptions are charged to this screen.
                for (int i = 0; i < 4; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
