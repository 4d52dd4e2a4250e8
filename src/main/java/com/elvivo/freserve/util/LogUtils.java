/*
 * Logging wrappers that pass to android.util.Log only when the build flag is on; otherwise each
 * call does nothing.
 */
package com.elvivo.freserve.util;

import android.util.Log;

import com.elvivo.freserve.BuildConfig;

/** Logs only when BuildConfig.LOG_DEBUG is on. */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
