/*
 * Lets a screen expose its SwipeBackLayout, toggle swipe-back and finish by scrolling away.
 */
package com.elvivo.freserve.listener;

import com.elvivo.freserve.view.SwipeBackLayout;

public interface SwipeBackListener {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();

}
