// Stand-in for the Umeng analytics MobclickAgent, which is not served here.
package com.umeng.analytics;

import android.content.Context;

/** Page and session statistics: nothing is collected or sent. */
public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
