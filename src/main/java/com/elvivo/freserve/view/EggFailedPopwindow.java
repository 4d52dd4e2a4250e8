/*
 * Centered popup with no buttons that shows the current user's avatar. It closes through an
 * outside touch, the back key or a second showPopWindow call. The avatar URL is built from the
 * stored userHeadImage value by MaterialUrlUtil.getImageUrl240 and loaded by Glide when the popup
 * is constructed. Host alpha drops to 0.7 on build and to 0.5 on show, and the dismiss listener
 * restores 1.0.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 下蛋碰壁弹出的界面
 */

public class EggFailedPopwindow extends PopupWindow {

    private Activity context;

    public EggFailedPopwindow(final Activity context) {
        this.context = context;
        View viewPop = LayoutInflater.from(context).inflate(R.layout.pop_egg_failed, null);
        initViews(viewPop);
        setContentView(viewPop);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        setBackgroundDrawable(new ColorDrawable());
        //true点击外部消失
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private void initViews(View view) {
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
        // The image is fetched once, at construction, so a head image changed later appears only
        // in a newly built popup.
        Glide.with(context).load(MaterialUrlUtil.getImageUrl240(SharedPreferencesUtils.getInstance().getString("userHeadImage"))).into(ivAvatar);
    }

    public void showPopWindow(View v) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);

        // A call while the popup is showing dismisses it, and the listener then undoes the 0.5 set
        // just above.
        if (!isShowing()) {
            showAtLocation(v, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

}
