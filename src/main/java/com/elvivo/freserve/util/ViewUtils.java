package com.elvivo.freserve.util;

import android.view.View;

public class ViewUtils {

    /** gone true hides the views (GONE), false shows them. */
    public static void setViewsGone(boolean gone, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(gone ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** visible true shows the views, false makes them INVISIBLE. */
    public static void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
