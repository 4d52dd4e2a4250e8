package com.elvivo.freserve.listener;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

/** Moves the target along the animated point and fades it out on the way. */
public class UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private View target;

    public UpdateListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF pointF = (PointF) animation.getAnimatedValue();
        target.setX(pointF.x);
        target.setY(pointF.y);
        target.setAlpha(1 - animation.getAnimatedFraction());
    }
}
