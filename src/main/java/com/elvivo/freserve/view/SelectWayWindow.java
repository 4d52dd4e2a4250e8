/*
 * Shows a bottom popup for obtaining a photo by capture or selection, with a delete row shown
 * according to hasPhoto. showPopWindow dims the host window to half alpha and toggles the popup,
 * and the dismiss listener restores full alpha. Take, select and delete each post a
 * FileSelectWayParam with a way string and the type from setType, then close; cancel only closes.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.param.FileSelectWayParam;
import com.elvivo.freserve.util.ViewUtils;

import org.simple.eventbus.EventBus;

public class SelectWayWindow extends PopupWindow implements View.OnClickListener {
    private boolean hasPhoto = false;
    private Activity context;
    private View view;
    private FileSelectWayParam mParam;

    /**
     * Copied into take, select and delete events. Call setType before those clicks.
     */
    private int mType;

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * hasPhoto is stored before initViews reads it to set up the delete row, and the host window
     * alpha is set to 1 here.
     */
    public SelectWayWindow(final Activity context, boolean hasPhoto) {
        this.context = context;
        this.hasPhoto = hasPhoto;

        View view = View.inflate(context, R.layout.pop_select_public_way, null);

        initViews(view);
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);

        //获取activity里的窗口管理器层次参数信息
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        //设置透明度
        params.alpha = 1f;
        //重新应用窗口管理器层次参数信息
        context.getWindow().setAttributes(params);
        //设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable());
        // A non-null background together with outside touch lets a tap outside close the popup,
        // and that close restores alpha through the listener below.
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.pw_share_anim_style);
        //设置监听事件
        this.setOnDismissListener(new OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                //加载activity中的窗口管布器属性
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                //设置屏幕的透明度
                params.alpha = 1f;
                //重新应用窗口管布器属性
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        TextView mTvSelectPhoto = (TextView) view.findViewById(R.id.tv_select_photo);
        TextView mTvTakePhoto = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout mLlDeletePhoto = (LinearLayout) view.findViewById(R.id.ll_delete_picture);

        // Passes the negation of hasPhoto to ViewUtils.setViewsGone for the delete row.
        if (hasPhoto) {
            ViewUtils.setViewsGone(false, mLlDeletePhoto);
        } else {
            ViewUtils.setViewsGone(true, mLlDeletePhoto);
        }

        mTvSelectPhoto.setOnClickListener(this);
        mTvTakePhoto.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mLlDeletePhoto.setOnClickListener(this);
    }

    //监听按钮事件
    @Override
    public void onClick(View v) {
        // Created once and reused: each post overwrites way and type on the same instance, so a
        // receiver that keeps it sees later changes.
        if (mParam == null) {
            mParam = new FileSelectWayParam();
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_take_photo:
                mParam.way = "take_photo";
                // Copies mType at click time, which is 0 if setType was never called.
                mParam.type = mType;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;
            case R.id.tv_select_photo:
                mParam.way = "select_photo";
                mParam.type = mType;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;
            case R.id.ll_delete_picture:
                mParam.way = "delete_photo";
                mParam.type = mType;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;
        }
    }

    public void showPopWindow(View view) {
        this.view = view;

        //获取activity里的窗口管理器层次参数信息
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        //设置透明度
        params.alpha = 0.5f;
        //重新应用窗口管理器层次参数信息
        context.getWindow().setAttributes(params);
        // The dim is applied before the toggle, so a call while showing dims and then dismisses,
        // and the dismiss listener sets alpha back to 1.
        if (!isShowing()) {
            // 在底部居中显示popupwindow
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

}
