/*
 * Bottom sheet for choosing what profile image to change: head image, background or video. The two
 * image choices are not handled here. They are posted on the EventBus as a FileSelectWayParam
 * whose way field names the target, and acting on it is left to the event's subscribers. The video
 * choice opens a SelectVideoWindow anchored to the view last passed to showPopWindow. As in the
 * other popups, the host window is dimmed while this one exists, and the dismiss listener restores
 * full alpha.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.param.FileSelectWayParam;

import org.simple.eventbus.EventBus;

/**
 * 更改头像/封面 对话框
 */

public class ChangeBgWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    /**
     * Created on the first click and reused, so every post carries the same object with its way
     * field overwritten.
     */
    private FileSelectWayParam mParam;
    /**
     * Created lazily with a false second argument and then kept, so repeated taps reuse one
     * instance.
     */
    private SelectVideoWindow mSelectVideoWindow;

    public ChangeBgWindow(final Activity context) {
        this.context = context;
        View pop = View.inflate(context, R.layout.pop_modify_img, null);
        initViews(pop);

        setContentView(pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = context.getWindow().getAttributes();
                lp2.alpha = 1.0f;
                context.getWindow().setAttributes(lp2);
            }
        });

    }

    private void initViews(final View pop) {
        final TextView mTvChangeHead = (TextView) pop.findViewById(R.id.tv_change_head_img);
        final TextView mTvChangeBg = (TextView) pop.findViewById(R.id.tv_change_bg);
        final TextView mTvCancel = (TextView) pop.findViewById(R.id.tv_cancel);
        final TextView mTvChangeVideo = (TextView) pop.findViewById(R.id.tv_change_video);

        mTvChangeHead.setOnClickListener(this);
        mTvChangeBg.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvChangeVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mParam == null) {
            mParam = new FileSelectWayParam();
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;

            case R.id.tv_change_head_img:
                //用户头像
                mParam.way = "head_img";
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            case R.id.tv_change_bg:
                //背景
                mParam.way = "BG";
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            case R.id.tv_change_video:
                // The anchor is the view saved by showPopWindow. It is set by the time this runs,
                // because clicks can only arrive while this window is shown.
                if (mSelectVideoWindow == null) {
                    mSelectVideoWindow = new SelectVideoWindow(context, false);
                }
                if (!mSelectVideoWindow.isShowing()) {
                    mSelectVideoWindow.showPopWindow(view);
                }
                // The video window is shown first and this one is dismissed after it. That runs
                // this window's listener, which sets the host alpha back to 1.0.
                dismiss();
                break;

            default:
                break;
        }
    }

    public void showPopWindow(View v) {
        view = v;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        if (!isShowing()) {
            // Anchored to the bottom and centered horizontally; with MATCH_PARENT width the sheet
            // spans the screen.
            showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }

    }
}
