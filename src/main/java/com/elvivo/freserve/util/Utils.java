/*
 * Shared helper instance for activity launching, screen metrics, dp conversion, the soft keyboard
 * and distance text, plus two static fen-to-yuan formatters built on BigDecimal. Both launch
 * methods go through the application context.
 */
package com.elvivo.freserve.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvivo.freserve.app.CustomApplication;

import java.math.BigDecimal;

public class Utils {

    private static Utils sInstance;

    public static synchronized Utils getInstance() {
        if (sInstance == null) {
            sInstance = new Utils();
        }
        return sInstance;
    }

    /** Starts the activity from the application context, so in a new task. */
    public void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Context context = CustomApplication.getCustomApplicationContext();
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's current metrics, so the width and height follow the present
        // orientation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 11dp at density 1.5 is 16.5 + 0.5 = 17.0, giving 17.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a view that is attached, since its window token identifies the window whose
        // keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A distance in metres as "800m" or "1.5km". */
    public String m2Km(int distance) {
        // Whole metres below 1000. From 1000 on, kilometres with one decimal: 1000 gives "1.0km"
        // and 2340 gives "2.3km".
        if (distance < 1000) {
            return distance + "m";
        }
        return String.format("%.1fkm", distance / 1000.0);
    }

    /** An amount in fen as yuan with two decimals: "1250" gives "12.50". */
    public static String moneyFenToYuan(String fen) {
        // new BigDecimal throws on null or non-numeric text. HALF_UP only matters when the fen
        // value has decimals: "12.5" becomes 0.125, which rounds to "0.13".
        return new BigDecimal(fen).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** An amount in fen as yuan without trailing zeros: "9500" gives "95", "9550" gives "95.5". */
    public static String moneyFenToYuanNotPoint(String fen) {
        // toPlainString prevents scientific notation after stripping zeros. "9000" strips to 9E+1
        // and still prints "90".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
