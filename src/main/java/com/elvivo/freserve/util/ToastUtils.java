/*
 * Shared instance that shows short Toasts through the application context, so a message can appear
 * from any screen without an activity context.
 */
package com.elvivo.freserve.util;

import android.view.View;
import android.widget.Toast;

import com.elvivo.freserve.app.CustomApplication;

/** Shows short messages. The view only marks the screen the message belongs to. */
public class ToastUtils {

    private static ToastUtils sInstance;

    public static synchronized ToastUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ToastUtils();
        }
        return sInstance;
    }

    public void showInfo(View view, String msg) {
        Toast.makeText(CustomApplication.getCustomApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showInfo(View view, int resId) {
        // Turns the resource id into text through the application context, then shows it with the
        // string overload.
        showInfo(view, CustomApplication.getCustomApplicationContext().getString(resId));
    }
}
