/*
 * A bottom-anchored account menu popup with three entries: account details, withdrawal settings
 * and cancel. The constructor inflates the layout, wires each entry to onClick and dims the host
 * activity window. showPopWindow dims it further and toggles the popup open or closed. Each click
 * goes through one shared Bundle, launches the matching activity through Utils, then dismisses,
 * and the dismiss listener returns the window alpha to fully opaque. hasAccount and capitalAccount
 * are fixed at construction and decide what the settings screen receives.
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
import com.elvivo.freserve.bean.CapitalAccount;
import com.elvivo.freserve.param.FileSelectWayParam;
import com.elvivo.freserve.ui.AccountDetailActivity;
import com.elvivo.freserve.ui.WithdrawSettingActivity;
import com.elvivo.freserve.util.Utils;

public class MyAccountWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    private Bundle mBundle;
    private FileSelectWayParam mParam;
    private boolean hasAccount = false;
    private CapitalAccount capitalAccount;

    public MyAccountWindow(Activity context, boolean hasAccount, CapitalAccount capitalAccount) {
        this.context = context;
        this.hasAccount = hasAccount;
        this.capitalAccount = capitalAccount;
        View view = View.inflate(context, R.layout.pop_my_account_setting, null);
        initViews(view);
        setContentView(view);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可点击
        setFocusable(true);
        // The host window is dimmed to 0.7 as soon as the popup is built, before it is shown;
        // showPopWindow later lowers it to 0.5, and only the dismiss listener restores 1.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .7f;
        context.getWindow().setAttributes(params);
        // A background drawable is set alongside setOutsideTouchable below, so a tap outside the
        // popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        // 点击外面可消失
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the live window attributes, so whatever dim level was applied last, 0.7 or
                // 0.5, is reset to fully opaque.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        TextView mTvDetails = view.findViewById(R.id.tv_details);
        TextView mTvRechargeSetting = view.findViewById(R.id.tv_recharge_setting);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);

        mTvDetails.setOnClickListener(this);
        mTvRechargeSetting.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mParam == null) {
            mParam = new FileSelectWayParam();
        }
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // The bundle is reused across clicks, so clearing it keeps extras from an earlier click
        // out of the next launch.
        mBundle.clear();
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_details:
                Utils.getInstance().startNewActivity(AccountDetailActivity.class);

                dismiss();
                break;
            case R.id.tv_recharge_setting:
                // With an account, the settings screen opens only if capitalAccount is non-null;
                // if it is null nothing is launched, but the popup still dismisses below. Without
                // an account the screen always opens, with "has_account" false and "data"
                // explicitly null.
                if (hasAccount) {
                    if (capitalAccount != null) {
                        mBundle.putBoolean("only_set", true);
                        mBundle.putBoolean("has_account", hasAccount);
                        mBundle.putParcelable("data", capitalAccount);
                        Utils.getInstance().startNewActivity(WithdrawSettingActivity.class, mBundle);
                    }
                } else {
                    mBundle.putBoolean("only_set", true);
                    mBundle.putBoolean("has_account", hasAccount);
                    mBundle.putParcelable("data", null);
                    Utils.getInstance().startNewActivity(WithdrawSettingActivity.class, mBundle);
                }
                dismiss();
                break;
        }
    }

    public void showPopWindow(View view) {
        this.view = view;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        // Calling this while already showing closes the popup instead, and the dismiss listener
        // then undoes the dim set just above.
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

}
