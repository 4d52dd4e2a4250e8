/*
 * Full-screen popup announcing a won amount. The amount passed in is shown as formatted text, and
 * each time the popup is shown three gold images move downward while fading out. A tap on the root
 * view closes it. Unlike the other popups, it leaves the host window's alpha alone and covers the
 * screen with its own ColorDrawable background instead.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elvivo.freserve.R;
import com.elvivo.freserve.util.Utils;

/**
 * 中奖红包弹出框
 */

public class EggWinPopwindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private RelativeLayout mRootView;
    private ImageView mIvGold0;
    private ImageView mIvGold1;
    private ImageView mIvGold2;
    private LinearLayout mLlInfo;
    private TextView mTvBonus;

    /**
     * The raw amount from the caller. It is turned into display text once, in setUpViewComponent,
     * through Utils.moneyFenToYuan.
     */
    private int mAmount;

    public EggWinPopwindow(Activity context, int amount) {
        this.mContext = context;
        this.mAmount = amount;
        View viewPop = LayoutInflater.from(context).inflate(R.layout.pop_egg_win, null);
        setUpViewComponent(viewPop);
        setContentView(viewPop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xa5000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.PopupWindowAnim);
    }

    private void setUpViewComponent(View view) {
        mRootView = (RelativeLayout) view.findViewById(R.id.root_view);
        mIvGold0 = (ImageView) view.findViewById(R.id.iv_gold0);
        mIvGold1 = (ImageView) view.findViewById(R.id.iv_gold1);
        mIvGold2 = (ImageView) view.findViewById(R.id.iv_gold2);
        mLlInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        mTvBonus = (TextView) view.findViewById(R.id.tv_bonus);
        mTvBonus.setText(Utils.moneyFenToYuan(String.valueOf(mAmount)));
        mRootView.setOnClickListener(this);
    }

    /**
     * 金币动画
     */
    private void startGoldAnim(int startY, int endY, int repeatCount, int duration, View view) {
        ObjectAnimator moveInY = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        ObjectAnimator fadeInOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        // Both animators play together on the same view, so the image slides from startY to endY
        // while its alpha goes from 1 to 0. With repeatCount 1 each plays twice, and the set's
        // duration applies to both.
        moveInY.setRepeatCount(repeatCount);
        fadeInOut.setRepeatCount(repeatCount);

        AnimatorSet set = new AnimatorSet();
        set.play(fadeInOut).with(moveInY);
        set.setDuration(duration);
        set.start();
    }

    public void showPopWindow(View v) {
        if (!isShowing()) {
            showAtLocation(v, Gravity.CENTER, 0, 0);

            // Started right after showAtLocation so the coins move on each showing. A call while
            // the popup is showing dismisses it and skips the animation.
            setAnim();
        } else {
            dismiss();
        }
    }

    private void setAnim() {
        // The fall distance is 250 dp in pixels plus the info block's measured height at this
        // moment. For example, if dip2px returns 750 and the height is 150, endY is 900.
        int endY = Utils.getInstance().dip2px(mContext, 250) + mLlInfo.getMeasuredHeight();
        // All three coins use the same distance but different durations of 600, 500 and 700 ms, so
        // they move out of step.
        startGoldAnim(0, endY, 1, 600, mIvGold0);
        startGoldAnim(0, endY, 1, 500, mIvGold1);
        startGoldAnim(0, endY, 1, 700, mIvGold2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only root_view is wired to this listener, so a tap on it is what closes the popup.
            case R.id.root_view:
                dismiss();
                break;
        }
    }
}
