/*
 * Launches the app from its launcher entry and checks the first screen end to end. The home
 * activity must hold a four-page pager whose pages are the home, find, message and mine fragments,
 * in that order. Text seeded on the server side must reach the screen.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.elvivo.freserve.fragment.FindFragment;
import com.elvivo.freserve.fragment.HomePageFragment;
import com.elvivo.freserve.fragment.MessageFragment;
import com.elvivo.freserve.fragment.MineFragment;
import com.elvivo.freserve.host.AppStart;
import com.elvivo.freserve.ui.HomeActivity;

import org.junit.Test;

public class AppStartTest extends ServerTestCase {

    @Test
    public void launcherOpensHomeWithFourTabsAndSeededContent() throws Exception {
        Activity activity = AppStart.launch();
        // Lets pending work, including the server requests, finish before anything is checked.
        settle();
        assertTrue(activity instanceof HomeActivity);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] tabs = {HomePageFragment.class, FindFragment.class, MessageFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) {
            // instantiateItem returns the pager's fragment for each position, so its class
            // confirms the tab order.
            assertEquals(tabs[i], pager.getAdapter().instantiateItem(pager, i).getClass());
        }
        // All visible text of the activity is gathered into one string, which also serves as the
        // failure message.
        String shown = texts(activity);
        // A seeded scene (home tab) and a seeded post (find tab) came from the server stand-in.
        assertTrue(shown, shown.contains("星光会所"));
        assertTrue(shown, shown.contains("今晚在星光会所等你~"));
    }
}
