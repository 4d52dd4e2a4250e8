/*
 * Shows a centered low-balance prompt over an Activity with a recharge choice and a cancel choice.
 * The host window's alpha drops to 0.7 when the popup is built and to 0.5 when showPopWindow runs.
 * The dismiss listener sets it back to 1.0, so every way of closing restores the host: the
 * buttons, an outside touch, or a second showPopWindow call. Recharge reads the stored balance and
 * opens AccountRechargeActivity with it before closing.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.ui.AccountRechargeActivity;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.Utils;

/**
 * 钱包余额不足提示框
 */

public class CapitalNoWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    private Bundle bundle;

    public CapitalNoWindow(final Activity context) {
        this.context = context;
        View pop = View.inflate(context, R.layout.capital_no_window, null);
        initViews(pop);

        setContentView(pop);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        // A non-null background is set together with outside touch so that a tap outside the popup
        // closes it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.pw_share_anim_style_scale);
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
        final TextView mTvRecharge = (TextView) pop.findViewById(R.id.tv_recharge);
        final TextView mTvCancel = (TextView) pop.findViewById(R.id.tv_cancel);
        mTvRecharge.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Bundle is kept for the window's life and cleared on each click, so keys from an
        // earlier tap never reach the next activity.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.clear();
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;

            case R.id.tv_recharge:
                //充值
                bundle.putInt("data", SharedPreferencesUtils.getInstance().getInt("BALANCE"));
                Utils.getInstance().startNewActivity(AccountRechargeActivity.class, bundle);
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
        // Acts as a toggle. A call while the popup is already showing dismisses it, and the
        // dismiss listener then raises alpha back to 1.0 right after it was set to 0.5.
        if (!isShowing()) {
            showAtLocation(v, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }
}
