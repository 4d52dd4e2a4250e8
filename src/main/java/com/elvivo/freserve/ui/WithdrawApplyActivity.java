/*
 * Withdraws money from the user's wallet. On open it loads the capital account to show the balance
 * and Alipay account; the withdraw button turns the typed yuan into fen in mAmount and opens a
 * SafecodeDialog. A CodeCheckParam then arriving on the default EventBus makes codeCheck send the
 * withdraw request with mAmount and the checked code. onSuccess posts a WithdrawSuccessParam and
 * closes the screen only when the response holds a withdraw record.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.CapitalAccountGet;
import com.elvivo.freserve.bean.WithdrawApply;
import com.elvivo.freserve.controller.CapitalAccountGetController;
import com.elvivo.freserve.controller.WithdrawApplyController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.CodeCheckParam;
import com.elvivo.freserve.param.WithdrawSuccessParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.SafecodeDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 提现. The amount is typed in yuan and sent in fen; the safety code is checked by SafecodeDialog,
 * whose CodeCheckParam carries the code on to the withdraw request.
 */
public class WithdrawApplyActivity extends BaseAbsActivity implements ApiCallBack<WithdrawApply> {

    private TextView mTvBalance;
    private TextView mTvAlipayAccount;
    private EditText mEtAmount;
    private CapitalAccountGetController mAccountGetController;
    private WithdrawApplyController mWithdrawApplyController;
    /** Amount of the pending withdrawal, in fen. */
    private int mAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets codeCheck receive CodeCheckParam events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setTitle("提现");
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvAlipayAccount = (TextView) findViewById(R.id.tv_alipay_account);
        mEtAmount = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });

        mAccountGetController = new CapitalAccountGetController();
        mAccountGetController.setApiCallBack(accountCallBack);
        // The balance and Alipay account are filled in by accountCallBack when this load answers.
        mAccountGetController.loadData();
    }

    /**
     * Empty, non-numeric, zero or negative input leaves mAmount at 0 or less and is refused with a
     * toast before any dialog opens.
     */
    private void withdraw() {
        double yuan = 0;
        try {
            yuan = Double.parseDouble(mEtAmount.getText().toString());
        } catch (NumberFormatException e) {
            // left at 0 and refused below
        }
        // Rounding instead of truncating keeps binary fractions from losing a fen: "0.29" gives
        // 28.999999999999996, which rounds to 29 where a cast would give 28.
        mAmount = (int) Math.round(yuan * 100);
        if (mAmount <= 0) {
            ToastUtils.getInstance().showInfo(mEtAmount, "请输入提现金额");
            return;
        }
        Utils.getInstance().hideSoftKeyboard(this, mEtAmount);
        // The dialog is given the amount back in yuan, for example 29 fen as 0.29.
        new SafecodeDialog.Builder(this).setPrice(mAmount / 100.0).create();
    }

    @Subscriber
    void codeCheck(CodeCheckParam param) {
        if (param.isSuccess) {
            // The controller is made once and reused for later attempts.
            if (mWithdrawApplyController == null) {
                mWithdrawApplyController = new WithdrawApplyController();
            }
            mWithdrawApplyController.setApiCallBack(this);
            // onSuccess and onFail both dismiss this progress dialog.
            CustomProgressDialog.showProgressDialog(this, "正在提交提现申请...");
            mWithdrawApplyController.setParams(mAmount, param.code);
        } else if (StringUtils.notEmpty(param.errMsg)) {
            ToastUtils.getInstance().showInfo(mEtAmount, param.errMsg);
        }
    }

    @Override
    public void onSuccess(WithdrawApply withdrawApply) {
        CustomProgressDialog.dismissProgressDialog();
        if (withdrawApply != null) {
            if (withdrawApply.withdrawApplyResponse != null) {
                if (withdrawApply.withdrawApplyResponse.withdraw != null) {
                    WithdrawSuccessParam param = new WithdrawSuccessParam();
                    // mount carries the amount in fen, not yuan.
                    param.mount = mAmount;
                    EventBus.getDefault().post(param);
                    ToastUtils.getInstance().showInfo(mEtAmount, "提现申请已提交");
                    finish();
                } else {
                    ToastUtils.getInstance().showInfo(mEtAmount, "提现失败，请稍后重试");
                }
            } else if (withdrawApply.errorResponse != null && StringUtils.notEmpty(withdrawApply.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtAmount, withdrawApply.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtAmount, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtAmount, R.string.network_error);
    }

    /**
     * The balance arrives in fen and is shown in yuan through Utils.moneyFenToYuan; a response
     * with neither an account nor an error message changes nothing.
     */
    private ApiCallBack<CapitalAccountGet> accountCallBack = new ApiCallBack<CapitalAccountGet>() {
        @Override
        public void onSuccess(CapitalAccountGet data) {
            if (data != null) {
                if (data.capitalAccountGetResponse != null) {
                    if (data.capitalAccountGetResponse.capitalAccount != null) {
                        mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(data.capitalAccountGetResponse.capitalAccount.balance)));
                        mTvAlipayAccount.setText("支付宝账号：" + data.capitalAccountGetResponse.capitalAccount.aliPayAccount);
                    }
                } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtAmount, data.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtAmount, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mEtAmount, R.string.network_error);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering stops later events reaching a destroyed screen, and any pending account or
        // withdraw request is cancelled.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAccountGetController != null) {
            mAccountGetController.cancelRequest();
        }
        if (mWithdrawApplyController != null) {
            mWithdrawApplyController.cancelRequest();
        }
    }
}
