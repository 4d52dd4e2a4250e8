/*
 * Shows a full-screen dimmed popup with publish shortcuts for pictures, video and recordings, plus
 * a close icon. showPopWindow toggles it: when hidden it is shown at the bottom and setAnim flies
 * three icons up from the screen bottom, and when shown it is dismissed. Each position method
 * computes target coordinates and hands them to startTASAnimation, which chains translation, fade
 * and scale animators. onClick starts the matching activity or plays the exit animation, and every
 * click dismisses the popup 500 ms later.
 */
package com.elvivo.freserve.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvivo.freserve.R;
import com.elvivo.freserve.ui.PublishPictureActivity;
import com.elvivo.freserve.ui.PublishRecordActivity;
import com.elvivo.freserve.ui.PublishVideoActivity;
import com.elvivo.freserve.util.Utils;

/**
 * 发布动态
 */
public class PublishDynamicPopWindow extends PopupWindow implements View.OnClickListener{
    private ImageView mIvPublishClose;
    private ImageView mIvPublishPicture;
    private ImageView mIvPublishVideo;
    private ImageView mIvPublishRecord;

    private Activity mContext;
    private int mSceneId;
    private Bundle mBundle;

    /**
     * The window matches the parent in both dimensions, so the translucent black background
     * drawable covers everything behind the icons; the last setOutsideTouchable call leaves
     * outside touches enabled.
     */
    public PublishDynamicPopWindow(Activity context) {
        mSceneId=0;
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_window, null);
        setUpViewComponent(view);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        setTouchable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xa5000000);
        setBackgroundDrawable(dw);
        //防止虚拟软键盘被弹出菜单遮住
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.PopupWindowAnim);
    }

    /**
     * All four icons share this window as their click listener, and onClick tells them apart by
     * view id.
     */
    private void setUpViewComponent(View view) {
        mIvPublishPicture = (ImageView) view.findViewById(R.id.iv_publish_picture);
        mIvPublishVideo = (ImageView) view.findViewById(R.id.iv_publish_video);
        mIvPublishRecord = (ImageView) view.findViewById(R.id.iv_publish_record);
        mIvPublishClose = (ImageView) view.findViewById(R.id.iv_publish_close);

        mIvPublishPicture.setOnClickListener(this);
        mIvPublishVideo.setOnClickListener(this);
        mIvPublishRecord.setOnClickListener(this);
        mIvPublishClose.setOnClickListener(this);
    }

    /**
     * The record icon goes to a quarter of the width at half height, the video icon to the centre
     * at two thirds of the height, and the picture icon to three quarters of the width at half
     * height. The close icon is not moved. Screen size is read on each call.
     */
    private void setAnim() {
        int screenWidth = Utils.getInstance().getScreenWidth(mContext);
        int screenHeight = Utils.getInstance().getScreenHeight(mContext);
        startIvPublishRecordAnimation(mIvPublishRecord, screenWidth, screenHeight,true);
        startIvPublishCloseAnimation(mIvPublishVideo, screenWidth, screenHeight,true);
        startIvPublishVideoAnimation(mIvPublishPicture,screenWidth, screenHeight,true);
    }

    /**
     * 执行退出动画
     */
    public void endAnim(){
        // Uses the same position methods with isStart false, so each icon drops from its target
        // straight down to the screen height.
        int screenWidth = Utils.getInstance().getScreenWidth(mContext);
        int screenHeight = Utils.getInstance().getScreenHeight(mContext);
        startIvPublishRecordAnimation(mIvPublishRecord, screenWidth, screenHeight,false);
        // This passes false, like the other two calls.
        startIvPublishCloseAnimation(mIvPublishVideo, screenWidth, screenHeight,false);
        startIvPublishVideoAnimation(mIvPublishPicture,screenWidth, screenHeight,false);
    }

    /**
     * 作用：从底部移入到水平居中、屏幕高度1/3处的动画效果（退出时反向移出）
     *
     * @param screenHeight 屏幕高度
     */
    private void startIvPublishPictureAnimation(View view, int screenWidth, int screenHeight, boolean isStart) {
        // margin is half the icon's layout-param width, subtracted so the icon's centre lands on
        // the target column. Example: width 1080, height 1920, icon 120 gives margin 60, x 480,
        // startY 1920, endY 640. A wrap_content or match_parent width is negative and gives margin
        // -1 or 0.
        int margin = view.getLayoutParams().width / 2;
        int startX = screenWidth / 2 - margin;
        int endX = screenWidth / 2 - margin;
        int startY = screenHeight;
        int endY = screenHeight / 3;
        // Entry takes 300 ms per phase; exit keeps x at endX and falls from endY back to
        // screenHeight at 400 ms per phase.
        if (isStart) {
            startTASAnimation(view, startX, endX, startY, endY, 300);
        } else {
            startTASAnimation(view,endX,endX,endY,screenHeight,400);
        }
    }

    /**
     * 作用：从底部移入到屏幕右侧3/4宽度、1/2高度处的动画效果（退出时反向移出）
     *
     * @param screenHeight 屏幕高度
     */
    private void startIvPublishVideoAnimation(View view, int screenWidth, int screenHeight, boolean isStart) {
        // With width 1080, height 1920 and icon 120: endX = 1080 - 270 - 60 = 750 and endY = 960,
        // while startX is the centred 480, so the icon moves up and to the right.
        int margin = view.getLayoutParams().width / 2;
        int startX = screenWidth / 2 - margin;
        int endX = screenWidth - screenWidth / 4 - margin;
        int startY = screenHeight;
        int endY = screenHeight / 2;
        if (isStart) {
            startTASAnimation(view, startX, endX, startY, endY, 300);
        } else {
            startTASAnimation(view,endX,endX,endY,screenHeight,400);
        }
    }

    /**
     * 作用：从底部移入到屏幕左侧1/4宽度、1/2高度处的动画效果（退出时反向移出）
     *
     * @param screenHeight 屏幕高度
     */
    private void startIvPublishRecordAnimation(View view, int screenWidth, int screenHeight, boolean isStart) {
        // With width 1080 and icon 120, endX = 270 - 60 = 210 and the centre lands at 270, the
        // mirror of the video target's 810 about 540.
        int margin = view.getLayoutParams().width / 2;
        int startX = screenWidth / 2 - margin;
        int endX = screenWidth / 4 - margin;
        int startY = screenHeight;
        int endY = screenHeight / 2;
        if (isStart) {
            startTASAnimation(view, startX, endX, startY, endY, 300);
        } else {
            startTASAnimation(view,endX,endX,endY,screenHeight,400);
        }
    }

    /**
     * 作用：从底部移入到水平居中、屏幕高度2/3处的动画效果（退出时反向移出）
     *
     * @param screenHeight 屏幕高度
     */
    private void startIvPublishCloseAnimation(View view, int screenWidth, int screenHeight, boolean isStart) {
        // endY is the height minus a third, e.g. 1920 - 640 = 1280, which is lower than the
        // half-height targets; x stays centred.
        int margin = view.getLayoutParams().width / 2;
        int startX = screenWidth / 2 - margin;
        int endX = screenWidth / 2 - margin;
        int startY = screenHeight;
        int endY = screenHeight - screenHeight / 3;
        if (isStart) {
            startTASAnimation(view, startX, endX, startY, endY, 300);
        } else {
            startTASAnimation(view,endX,endX,endY,screenHeight,400);
        }
    }

    /**
     * 组合动画
     *
     * @param startX    开始X轴位置(begin)
     * @param endX      结束X轴位置(end)
     * @param startY    开始Y轴位置(begin)
     * @param endY      结束Y轴位置(end)
     * @param duration  动画执行时间
     */
    private void startTASAnimation(View view, int startX, int endX, int startY, int endY, int duration) {
        ObjectAnimator moveInX = ObjectAnimator.ofFloat(view, "translationX", new float[]{startX, endX});
        ObjectAnimator moveInY = ObjectAnimator.ofFloat(view, "translationY", new float[]{startY, endY});
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 0.5f});
        ObjectAnimator alphaAnimC = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.5f, 1.0f});
        // The scale animators hold a single value, so each starts from the view's scale at the
        // moment it runs.
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.2f});
        ObjectAnimator scaleNormal = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f});
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.2f});
        ObjectAnimator scaleNormalY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f});

        // The first fade and both moves start together. When moveInY ends, the second fade runs
        // with the 1.2x scale-up. When scaleUpY ends, the scale returns to 1.0. setDuration
        // applies to every child, so the set spans about 900 ms at 300 ms and 1200 ms at 400 ms.
        // Entry and exit both fade from 0 to 1.
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alphaAnim);
        animSet.playTogether(moveInY,moveInX);
        animSet.play(alphaAnimC).with(scaleUp).with(scaleUpY).after(moveInY);
        animSet.play(scaleNormal).with(scaleNormalY).after(scaleUpY);
        animSet.setDuration(duration);
        animSet.start();
    }
    /**
     * 显示popupWindow
     */
    public void showPopWindow(View parent) {
        // A second call while showing dismisses instead. setAnim runs only on the show path, so a
        // dismissal here plays no exit animation.
        if (!this.isShowing()) {
            // 在底部居中显示popupwindow
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setAnim();
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示popupWindow
     */
    public void showPopWindow(View parent,int sceneId) {
        // sceneId is stored before the toggle, so it is stored even when this call ends up
        // dismissing.
        mSceneId=sceneId;
        if (!this.isShowing()) {
            // 在底部居中显示popupwindow
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setAnim();
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The bundle is created lazily and cleared on every click, and nothing is put into it.
        if (mBundle==null){
            mBundle=new Bundle();
        }
        mBundle.clear();
        switch (v.getId()){
            case R.id.iv_publish_picture:
                Utils.getInstance().startNewActivity(PublishPictureActivity.class);
                break;
            case R.id.iv_publish_video:
                Utils.getInstance().startNewActivity(PublishVideoActivity.class);
                break;
            case R.id.iv_publish_record:
                Utils.getInstance().startNewActivity(PublishRecordActivity.class);
                break;
            case R.id.iv_publish_close:
                endAnim();
                break;
        }
        // This runs for every click, including an id the switch does not match, so the popup
        // closes 500 ms after any tap on its icons.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },500);
    }
}
