/*
 * Checks three password fields and, when all are filled and the two new entries match, sends them
 * through UserModifyPasswordController. Results come to onSuccess or onFail, and both close the
 * progress dialog. When the response reports success, LoginActivity is started, ModifyPassParam is
 * posted on EventBus and this screen finishes. Any other answer leaves the user here with a
 * message. A request still running is cancelled in onDestroy.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.UserModifyPassword;
import com.elvivo.freserve.controller.UserModifyPasswordController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyPassParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

/**
 * 修改密码. On success the user must log in again: LoginActivity opens and ModifyPassParam tells
 * the settings screen to clear the session.
 */
public class ModifyPasswordActivity extends BaseAbsActivity implements ApiCallBack<UserModifyPassword> {

    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtReNewPassword;
    private UserModifyPasswordController mModifyPasswordController;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        mEtOldPassword = (EditText) findViewById(R.id.et_old_password);
        mEtNewPassword = (EditText) findViewById(R.id.et_new_password);
        mEtReNewPassword = (EditText) findViewById(R.id.et_re_new_password);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            // Unlike the text in the other submit forms, these values are not trimmed, so leading
            // and trailing spaces are sent as part of the password.
            String password = mEtOldPassword.getText().toString();
            String newPassword = mEtNewPassword.getText().toString();
            String reNewPassword = mEtReNewPassword.getText().toString();
            if (StringUtils.isEmpty(password) || StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(reNewPassword)) {
                ToastUtils.getInstance().showInfo(mEtOldPassword, "请先填写信息后再提交哦");
            } else if (!newPassword.equals(reNewPassword)) {
                ToastUtils.getInstance().showInfo(mEtOldPassword, "两次输入的新密码不一致");
            } else {
                if (mModifyPasswordController == null) {
                    mModifyPasswordController = new UserModifyPasswordController();
                }
                // Created on the first valid submit and reused afterwards; the callback is set
                // again before each request.
                mModifyPasswordController.setApiCallBack(this);
                CustomProgressDialog.showProgressDialog(this, "正在修改密码...");
                // The repeated new password is sent as well, although it has already been matched
                // here.
                mModifyPasswordController.setParam(password, newPassword, reNewPassword);
            }
            // True marks the submit item as handled even when the input was refused.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(UserModifyPassword userModifyPassword) {
        CustomProgressDialog.dismissProgressDialog();
        if (userModifyPassword != null) {
            if (userModifyPassword.userModifyPasswordResponse != null) {
                if (userModifyPassword.userModifyPasswordResponse.isSuccess) {
                    Utils.getInstance().startNewActivity(LoginActivity.class);
                    // The event carries no fields; its arrival alone is the signal.
                    EventBus.getDefault().post(new ModifyPassParam());
                    finish();
                } else {
                    ToastUtils.getInstance().showInfo(mEtOldPassword, "密码修改失败");
                }
            } else if (userModifyPassword.errorResponse != null && StringUtils.notEmpty(userModifyPassword.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtOldPassword, userModifyPassword.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtOldPassword, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtOldPassword, R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller exists only after a first valid submit, hence the null check.
        if (mModifyPasswordController != null) {
            mModifyPasswordController.cancelRequest();
        }
    }
}
