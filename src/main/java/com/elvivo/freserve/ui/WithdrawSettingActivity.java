/*
 * Collects a withdrawal account (name, Alipay account, phone, and a safety code typed twice),
 * checks it on the device, and passes it to CapitalAccountInfoAddController. The answer comes back
 * through onSuccess or onFail, and both dismiss the progress dialog shown before the request. When
 * an account comes back, the screen posts a WithdrawSettingParam on the default EventBus and
 * closes, opening WithdrawApplyActivity first when only_set is false. The controller is created on
 * the first valid submit, reused after that, and its request is cancelled in onDestroy.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.CapitalAccount;
import com.elvivo.freserve.bean.CapitalAccountInfoAdd;
import com.elvivo.freserve.controller.CapitalAccountInfoAddController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.WithdrawSettingParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

/**
 * 提现账号设置. Extras: "only_set" (false when opened from the withdraw button, so the withdraw
 * screen follows a successful setting), "has_account" and "data" (the current CapitalAccount, which
 * fills the form, or null).
 */
public class WithdrawSettingActivity extends BaseAbsActivity implements ApiCallBack<CapitalAccountInfoAdd> {

    private EditText mEtName;
    private EditText mEtAlipayAccount;
    private EditText mEtPhone;
    private EditText mEtSafetyCode;
    private EditText mEtReSafetyCode;
    private boolean mOnlySet;
    private CapitalAccountInfoAddController mInfoAddController;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现设置");
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtAlipayAccount = (EditText) findViewById(R.id.et_alipay_account);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtSafetyCode = (EditText) findViewById(R.id.et_safety_code);
        mEtReSafetyCode = (EditText) findViewById(R.id.et_re_safety_code);

        // Defaults to true, so an intent without this extra just closes after saving and does not
        // open the withdraw screen.
        mOnlySet = getIntent().getBooleanExtra("only_set", true);
        CapitalAccount account = getIntent().getParcelableExtra("data");
        // Prefilling needs both has_account true and a non-null account. The safety code fields
        // are never prefilled, so they must always be typed again.
        if (getIntent().getBooleanExtra("has_account", false) && account != null) {
            mEtName.setText(account.name);
            mEtAlipayAccount.setText(account.aliPayAccount);
            mEtPhone.setText(account.phone);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            String name = mEtName.getText().toString().trim();
            String aliPayAccount = mEtAlipayAccount.getText().toString().trim();
            String phone = mEtPhone.getText().toString().trim();
            // The safety codes are not trimmed, unlike the other fields, so spaces count toward
            // their length and toward the match check.
            String safetyCode = mEtSafetyCode.getText().toString();
            String reSafetyCode = mEtReSafetyCode.getText().toString();
            // The checks run in order: empty fields, then length, then match. Each failure shows
            // one message and sends nothing. For example, "12345" typed twice gets past the empty
            // check but stops at the length check.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(aliPayAccount) || StringUtils.isEmpty(phone)
                    || StringUtils.isEmpty(safetyCode) || StringUtils.isEmpty(reSafetyCode)) {
                ToastUtils.getInstance().showInfo(mEtName, "请先填写信息后再提交哦");
            } else if (safetyCode.length() != 6) {
                ToastUtils.getInstance().showInfo(mEtName, "安全码为6位数字");
            } else if (!safetyCode.equals(reSafetyCode)) {
                ToastUtils.getInstance().showInfo(mEtName, "两次输入的安全码不一致");
            } else {
                if (mInfoAddController == null) {
                    mInfoAddController = new CapitalAccountInfoAddController();
                }
                // The callback and the progress dialog are set up before setParams, so whichever
                // callback answers this submit finds the dialog to dismiss.
                mInfoAddController.setApiCallBack(this);
                CustomProgressDialog.showProgressDialog(this, "正在保存...");
                mInfoAddController.setParams(name, aliPayAccount, phone, safetyCode, reSafetyCode);
            }
            // Returns true for the submit item whatever the validation result, so the click is
            // consumed here and not passed to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(CapitalAccountInfoAdd infoAdd) {
        CustomProgressDialog.dismissProgressDialog();
        // A null body shows the load-failure text. A response holding an account counts as
        // success. A response without an account asks the user to retry. With no response, the
        // error's subMsg is shown only when it is non-empty; otherwise the dialog just closes.
        if (infoAdd != null) {
            if (infoAdd.capitalAccountInfoAddResponse != null) {
                if (infoAdd.capitalAccountInfoAddResponse.capitalAccount != null) {
                    // The event is posted before the next screen starts and before finish.
                    EventBus.getDefault().post(new WithdrawSettingParam());
                    if (!mOnlySet) {
                        // startNewActivity launches from the application context with
                        // FLAG_ACTIVITY_NEW_TASK.
                        Utils.getInstance().startNewActivity(WithdrawApplyActivity.class);
                    }
                    finish();
                } else {
                    ToastUtils.getInstance().showInfo(mEtName, "设置失败，请稍后重试");
                }
            } else if (infoAdd.errorResponse != null && StringUtils.notEmpty(infoAdd.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtName, infoAdd.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtName, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        // The error text is not shown; the user always sees the generic network message.
        ToastUtils.getInstance().showInfo(mEtName, R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is null when the user never passed validation, so there is nothing to
        // cancel.
        if (mInfoAddController != null) {
            mInfoAddController.cancelRequest();
        }
    }
}
