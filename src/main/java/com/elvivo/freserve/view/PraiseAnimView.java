/*
 * Floats a praise image from a start point up to the top of a RelativeLayout. init creates the
 * ImageView with an image picked by RandomUtils from AppContact.PRAISE_IMAGE_RESOURCE, parks it
 * off-screen and adds it to the root. showAnim then fades and scales it in over 300 ms and moves
 * it along a Bezier curve for 4000 ms. init must run before showAnim, and each instance drives one
 * image view. HeartAnimatorListener is attached to the whole set with both the root and the image.
 */
package com.elvivo.freserve.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvivo.freserve.app.AppContact;
import com.elvivo.freserve.listener.HeartAnimatorListener;
import com.elvivo.freserve.listener.UpdateListener;
import com.elvivo.freserve.util.BezierEvaluator;
import com.elvivo.freserve.util.RandomUtils;
import com.elvivo.freserve.util.Utils;

public class PraiseAnimView {
    private RelativeLayout mRootView;
    private Context mContext;
    private ImageView mIvAnimView;
    private int mImgWidth = 100;
    private int mImgHeight = 100;
    private float mWidth;
    private float mHeight;

    public PraiseAnimView(RelativeLayout rootView, Context context) {
        mContext = context;
        mRootView = rootView;
    }

    public void init() {
        mIvAnimView = new ImageView(mContext);
        // The context is cast to Activity, so it must be one; screens 720 pixels wide or narrower
        // get a 70 by 70 image instead of 100 by 100.
        if (Utils.getInstance().getScreenWidth((Activity) mContext) <= 720) {
            mImgHeight = 70;
            mImgWidth = 70;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mImgWidth, mImgHeight);
        mIvAnimView.setLayoutParams(layoutParams);
        mIvAnimView.setImageResource(AppContact.PRAISE_IMAGE_RESOURCE[RandomUtils.randomNumber(10)]);
        // Placing the image one full size up and to the left keeps it out of view until the
        // animation sets its position.
        mIvAnimView.setX(-mImgWidth);
        mIvAnimView.setY(-mImgHeight);
        mRootView.addView(mIvAnimView);
    }

    public void showAnim(float width, float height, String type) {
        mWidth = width;
        mHeight = height;
        // Sizes of 10 or less return early, leaving the image parked off-screen.
        if (mWidth <= 10 || mHeight <= 10) {
            return;
        }

        ObjectAnimator animator0 = ObjectAnimator.ofFloat(mIvAnimView, View.ALPHA, 0.2f, 1f);
        ObjectAnimator animator1_0 = ObjectAnimator.ofFloat(mIvAnimView, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator animator1_1 = ObjectAnimator.ofFloat(mIvAnimView, View.SCALE_Y, 0.2f, 1f);

        AnimatorSet animatorSet0 = new AnimatorSet();
        animatorSet0.setDuration(300);
        animatorSet0.playTogether(animator0, animator1_0, animator1_1);
        animatorSet0.setInterpolator(new LinearInterpolator());

        BezierEvaluator bezierEvaluator = new BezierEvaluator(getPointF(2), getPointF(1));
        // When type equals the literal "type", the path starts at (width, height); otherwise it
        // starts two image heights lower, so a height of 800 with 100-pixel images starts at y
        // 1000. The end point has y 0 and an x from RandomUtils.randomNumber, called with width
        // plus two image widths.
        ValueAnimator va = ValueAnimator.ofObject(bezierEvaluator,
                new PointF(width, "type".equals(type) ? height : height + mImgHeight * 2),
                new PointF(RandomUtils.randomNumber((int) width + mImgWidth * 2), 0));
        va.addUpdateListener(new UpdateListener(mIvAnimView));
        va.setTarget(mIvAnimView);
        va.setDuration(4000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSet0);
        // The set plays the fade-and-scale step first and the Bezier move after it.
        animatorSet.playSequentially(animatorSet0, va);
        animatorSet.addListener(new HeartAnimatorListener(mRootView, mIvAnimView));
        animatorSet.start();
    }

    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        pointF.x = RandomUtils.randomNumber((int) mWidth + mImgWidth);
        // Integer division by scale moves the control point up: getPointF(2) halves the random y,
        // so a draw of 600 gives 300, while getPointF(1) keeps it.
        pointF.y = RandomUtils.randomNumber((int) mHeight) / scale;
        return pointF;
    }
}
