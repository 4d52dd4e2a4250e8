/*
 * A bottom payment sheet where the user picks one of three payment codes, "WXPAY", "ALIPAY" or
 * "CAPITAL", and confirms. The constructor inflates the layout, reads the stored balance, shows it
 * and the price, and dims the host window. The three option rows only switch payWay and the check
 * icons. The price button posts a PayWayParam carrying payWay on the EventBus and dismisses; that
 * event is the popup's only output. Dismissing restores the window to full opacity.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.param.PayWayParam;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import org.simple.eventbus.EventBus;

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private int price;
    private View view;
    /**
     * A confirm tap with no row chosen sends this default.
     */
    private String payWay = "WXPAY";
    private ImageView ivWx, ivZfb, ivBalance;
    private final int windowHeith;
    /**
     * Read once at construction from the "BALANCE" preference, so an open popup does not see later
     * changes to that value.
     */
    private int mBalance;

    public PayPopupWindow(Activity context, int price) {
        this.context = context;
        this.price = price;
        View view = View.inflate(context, R.layout.pop_pay, null);
        initViews(view);
        setContentView(view);
        windowHeith = view.getHeight();
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可点击
        setFocusable(true);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .7f;
        context.getWindow().setAttributes(params);
        setBackgroundDrawable(new ColorDrawable());
        // 点击外面可消失
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        RelativeLayout rlWx = view.findViewById(R.id.rl_weixin);
        RelativeLayout rlZfb = view.findViewById(R.id.rl_zhifubao);
        RelativeLayout rlBalance = view.findViewById(R.id.rl_ysing_balance);
        TextView tvPrice = view.findViewById(R.id.tv_pay_price);
        TextView tvBalance = view.findViewById(R.id.tv_balance);
        mBalance = SharedPreferencesUtils.getInstance().getInt("BALANCE");
        tvBalance.setText(Utils.moneyFenToYuan(String.valueOf(mBalance)));
        // A price of 0 turns the button into a plain confirm label; any other price is formatted
        // through Utils.moneyFenToYuanNotPoint and shown as the amount to pay.
        if (price != 0) {
            tvPrice.setText("支付" + Utils.moneyFenToYuanNotPoint(String.valueOf(price)) + "元");
        } else {
            tvPrice.setText("确认");
        }
        ivWx = view.findViewById(R.id.iv_weixin);
        ivZfb = view.findViewById(R.id.iv_zhifubao);
        ivBalance = view.findViewById(R.id.iv_ysing_balance);

        rlWx.setOnClickListener(this);
        rlZfb.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        rlBalance.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                payWay = "WXPAY";
                // Each row marks its own icon selected and the other two unselected, so after any
                // row tap only that row shows the selected icon.
                ivWx.setImageResource(R.mipmap.ic_selected);
                ivZfb.setImageResource(R.mipmap.ic_no_select);
                ivBalance.setImageResource(R.mipmap.ic_no_select);
                break;
            case R.id.rl_zhifubao:
                payWay = "ALIPAY";
                ivZfb.setImageResource(R.mipmap.ic_selected);
                ivWx.setImageResource(R.mipmap.ic_no_select);
                ivBalance.setImageResource(R.mipmap.ic_no_select);
                break;
            case R.id.tv_pay_price:
                PayWayParam param = new PayWayParam();
                // The event carries only the chosen method; the price is not included.
                param.type = payWay;
                EventBus.getDefault().post(param);
                dismiss();
                break;
            case R.id.rl_ysing_balance:
                // The balance option is refused when mBalance is less than price. With a balance
                // of 500 and a price of 800, the toast shows and payWay and the icons stay on the
                // previous choice; equal values such as 800 and 800 are accepted.
                if (mBalance < price) {
                    ToastUtils.getInstance().showInfo(ivBalance, "抱歉，余额不足，请充值后再试");
                } else {
                    payWay = "CAPITAL";
                    ivBalance.setImageResource(R.mipmap.ic_selected);
                    ivWx.setImageResource(R.mipmap.ic_no_select);
                    ivZfb.setImageResource(R.mipmap.ic_no_select);
                }
                break;
        }
    }

    public void showPopWindow(View view) {
        this.view = view;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
