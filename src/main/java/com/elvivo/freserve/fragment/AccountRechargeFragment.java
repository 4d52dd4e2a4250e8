/*
 * Lets the user pick a recharge amount and a pay type, hand them to a charge controller, and apply
 * a successful payment to the shown balance. The balance arrives in fen through the newInstance
 * arguments. The chosen amount mPrice is kept in yuan and multiplied by 100 whenever it is sent or
 * added. Preset buttons and the free amount field both write mPrice and call updateViews, which
 * keeps the highlight and the pay label in step. onSuccess opens the payment screen with the
 * returned charge, and onActivityResult reads the outcome, updates and stores the balance, and
 * posts a RechargeSuccessParam event.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.CapitalAccountChargeGet;
import com.elvivo.freserve.controller.CapitalAccountChargeGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.RechargeSuccessParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

public class AccountRechargeFragment extends BaseAbsFragment implements ApiCallBack<CapitalAccountChargeGet> {

    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_price0)
    TextView mTvPrice0;
    @Bind(R.id.tv_price1)
    TextView mTvPrice1;
    @Bind(R.id.tv_price2)
    TextView mTvPrice2;
    @Bind(R.id.tv_price3)
    TextView mTvPrice3;
    @Bind(R.id.tv_price4)
    TextView mTvPrice4;
    @Bind(R.id.tv_price5)
    TextView mTvPrice5;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.iv_weixin)
    ImageView mIvWeixin;
    @Bind(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.iv_zhifubao)
    ImageView mIvZhifubao;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @Bind(R.id.tv_pay_price)
    TextView mTvPayPrice;

    /**
     * Reused across taps; its results come back to onSuccess or onFail, and any pending request is
     * cancelled in onDestroy.
     */
    private CapitalAccountChargeGetController mChargeGetController;
    /**
     * Chosen amount in whole yuan; 30 matches the first preset, which is also the fallback when
     * the amount field is emptied.
     */
    private int mPrice = 30;
    /**
     * Balance in fen; it is shown in yuan through Utils.moneyFenToYuan and raised after each
     * successful payment.
     */
    private int mBalance;
    /**
     * Either "WXPAY" or "ALIPAY", switched by the two pay-type rows; it starts on the first.
     */
    private String mPayType = "WXPAY";

    /**
     * Matches the payment screen's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_PAYMENT = 0;

    public AccountRechargeFragment() {

    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_account_recharge;
    }

    /**
     * Return a new instance of this fragment holding the given balance
     */
    public static AccountRechargeFragment newInstance(int balance) {
        AccountRechargeFragment fragment = new AccountRechargeFragment();
        Bundle bundle = new Bundle();
        // Stored under "data", the key onCreate reads back; without arguments the balance stays 0.
        bundle.putInt("data", balance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBalance = getArguments().getInt("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Initialize the Views
     */
    private void setUpViewComponent() {

        // Shows the starting balance; onActivityResult rewrites this text after a successful
        // payment.
        mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(mBalance)));

        if (mChargeGetController == null) {
            mChargeGetController = new CapitalAccountChargeGetController();
        }
        // Results of this controller's requests arrive in this fragment's onSuccess and onFail.
        mChargeGetController.setApiCallBack(this);


        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed amount overrides the presets, and updateViews(-1) unhighlights all six.
                // For example, typing 75 sets mPrice to 75 and puts that amount in the pay label.
                // Clearing the field falls back to 30 and reselects the first preset.
                if (s.length() > 0) {
                    mPrice = Integer.parseInt(s.toString());
                    updateViews(-1);
                    mTvPayPrice.setText("支付" + mPrice + "元");
                }
                else {
                    mPrice = 30;
                    updateViews(0);
                }
            }
        });

    }

    @OnClick({R.id.tv_price0, R.id.tv_price1, R.id.tv_price2, R.id.tv_price3, R.id.tv_price4, R.id.tv_price5, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_pay_price})
    void onClick(View v) {
        // Each preset sets mPrice in yuan and passes its position, 0 to 5, to updateViews. The
        // amount field's text is left as it is, so the next edit there replaces mPrice again. The
        // pay-type rows only swap mPayType and the check images.
        switch (v.getId()) {
            case R.id.tv_price0:
                mPrice = 30;
                updateViews(0);
                break;
            case R.id.tv_price1:
                mPrice = 50;
                updateViews(1);
                break;
            case R.id.tv_price2:
                mPrice = 100;
                updateViews(2);
                break;
            case R.id.tv_price3:
                mPrice = 200;
                updateViews(3);
                break;
            case R.id.tv_price4:
                mPrice = 500;
                updateViews(4);
                break;
            case R.id.tv_price5:
                mPrice = 1000;
                updateViews(5);
                break;
            case R.id.rl_weixin:
                mPayType = "WXPAY";
                mIvWeixin.setImageResource(R.mipmap.ic_selected);
                mIvZhifubao.setImageResource(R.mipmap.ic_no_select);
                break;
            case R.id.rl_zhifubao:
                mPayType = "ALIPAY";
                mIvZhifubao.setImageResource(R.mipmap.ic_selected);
                mIvWeixin.setImageResource(R.mipmap.ic_no_select);
                break;
            case R.id.tv_pay_price:

                // amount is sent in fen
                if (mChargeGetController != null) {
                    // Example: the 200 preset gives 200 * 100 = 20000, sent together with the
                    // selected pay type.
                    mChargeGetController.setParams(mPrice * 100, mPayType);
                }

                // The progress dialog stays up until onSuccess or onFail dismisses it.
                CustomProgressDialog.showProgressDialog(getActivity(), "正在充值...");
                break;
        }
    }

    /**
     * A pos of 0 to 5 gives that preset the pressed background and white text and resets the other
     * five. Any other value, such as -1 from the amount field, resets all six. The pay label is
     * rebuilt from mPrice on every call.
     */
    private void updateViews(int pos) {
        mTvPayPrice.setText("支付" + mPrice + "元");
        mTvPrice0.setBackgroundResource(pos == 0 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice0.setTextColor(pos == 0 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
        mTvPrice1.setBackgroundResource(pos == 1 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice1.setTextColor(pos == 1 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
        mTvPrice2.setBackgroundResource(pos == 2 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice2.setTextColor(pos == 2 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
        mTvPrice3.setBackgroundResource(pos == 3 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice3.setTextColor(pos == 3 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
        mTvPrice4.setBackgroundResource(pos == 4 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice4.setTextColor(pos == 4 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
        mTvPrice5.setBackgroundResource(pos == 5 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvPrice5.setTextColor(pos == 5 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.black));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout first, and binding must happen before
        // setUpViewComponent runs in onActivityCreated, because it uses these fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onSuccess(CapitalAccountChargeGet accountCharge) {
        // Dismissed first on every outcome, including a null result.
        CustomProgressDialog.dismissProgressDialog();
        if (accountCharge != null) {
            if (accountCharge.capitalAccountChargeGetResponse != null) {
                // Only a non-empty charge opens the payment screen; an empty one ends with no
                // message.
                if (StringUtils.notEmpty(accountCharge.capitalAccountChargeGetResponse.charge)) {
                    Intent intent = new Intent();
                    String packageName = getActivity().getPackageName();
                    // The target activity is named by the app's own package plus a fixed class
                    // suffix, so it resolves inside this app.
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    // The charge string goes under the extra key the payment screen reads; its
                    // answer returns to onActivityResult with REQUEST_CODE_PAYMENT.
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", accountCharge.capitalAccountChargeGetResponse.charge);
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                }
            }
            else {
                // With no response body, the server's sub message is shown if there is one;
                // otherwise nothing is shown.
                if (accountCharge.errorResponse != null && StringUtils.notEmpty(accountCharge.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mTvPrice0, accountCharge.errorResponse.subMsg);
                }
            }
        }
        else {
            ToastUtils.getInstance().showInfo(mTvPrice0, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mTvPrice0, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChargeGetController != null) {
            mChargeGetController.cancelRequest();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK answers are read. The outcome is the "pay_result" extra, handled as
        // success, invalid, cancel or fail; any other value is ignored.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                if ("success".equals(result)) {
                    // 充值成功
                    ToastUtils.getInstance().showInfo(mTvPrice0, "恭喜您，充值成功！");

                    // The balance is updated locally in fen. For example, 1000 fen plus a 50 yuan
                    // payment gives 1000 + 5000 = 6000.
                    mBalance += mPrice * 100;
                    mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(mBalance)));

                    // Stored under "BALANCE" through the base class's shared preferences helper.
                    mSharedPreferencesHelper.putInt("BALANCE", mBalance);

                    // The event carries only the added amount in fen, not the new total, so
                    // subscribers have to add it to their own balance.
                    RechargeSuccessParam rechargeSuccessParam = new RechargeSuccessParam();
                    rechargeSuccessParam.amount = mPrice * 100; // 充值成功，更新余额，单位分
                    EventBus.getDefault().post(rechargeSuccessParam);
                }
                else if ("invalid".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        // An invalid result produces a message only for this one error code; other
                        // codes pass silently.
                        if ("wx_app_not_installed".equals(errorMsg)) {
                            ToastUtils.getInstance().showInfo(mTvPrice0, R.string.wx_not_install);
                        }
                    }
                }
                else if ("cancel".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        // A cancel result shows a message only for this one error code.
                        if ("user_cancelled".equals(errorMsg)) {
                            ToastUtils.getInstance().showInfo(mTvPrice0, R.string.cancel_pay);
                        }
                    }
                }
                else if ("fail".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        // Any non-empty error message gives the same generic failure text; the
                        // message itself is not shown.
                        ToastUtils.getInstance().showInfo(mTvPrice0, R.string.pay_failed);
                    }
                }
            }
        }
    }
}
