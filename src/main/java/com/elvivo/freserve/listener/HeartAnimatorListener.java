/*
 * Removes an animated view from its RelativeLayout parent once the animation it listens to ends.
 */
package com.elvivo.freserve.listener;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

public class HeartAnimatorListener implements Animator.AnimatorListener {

    private View target;
    private RelativeLayout rootView;

    public HeartAnimatorListener(RelativeLayout rootView, View target) {
        this.target = target;
        this.rootView = rootView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation removes the
        // view as well.
        rootView.removeView(target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
