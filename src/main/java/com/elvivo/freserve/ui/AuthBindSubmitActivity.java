/*
 * Reads a bind flag from one text field and sends it, with the bind type, through
 * AuthBindController when the submit menu item is tapped. The controller reports back through this
 * activity's onSuccess or onFail, and both close the progress dialog shown at submit time. A
 * response carrying authInfo is broadcast on EventBus and the screen finishes; other responses
 * only show a message. A request still running is cancelled in onDestroy.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.AuthBind;
import com.elvivo.freserve.controller.AuthBindController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.AuthBindSuccessParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

/**
 * 绑定场所/美咪. Extra "type": 0 binds a scene, 1 a mommy; the typed text is sent as the bind flag.
 * A successful bind posts AuthBindSuccessParam with the new AuthInfo.
 */
public class AuthBindSubmitActivity extends BaseAbsActivity implements ApiCallBack<AuthBind> {

    private EditText mEtFlag;
    private int mType;
    private AuthBindController mAuthBindController;

    @Override
    protected int getLayoutId() {
        return R.layout.act_auth_bind_submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 0 picks the second title, and the raw value is sent unchanged as
        // the bind type.
        mType = getIntent().getIntExtra("type", 0);
        setTitle(mType == 0 ? "绑定场所" : "绑定美咪");
        mEtFlag = (EditText) findViewById(R.id.et_flag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            // Trimmed, so text made only of spaces counts as empty and is refused.
            String flag = mEtFlag.getText().toString().trim();
            if (StringUtils.isEmpty(flag)) {
                ToastUtils.getInstance().showInfo(mEtFlag, "请先填写信息后再提交哦");
            } else {
                // Created on the first valid submit and reused afterwards; the callback is set
                // again before each request.
                if (mAuthBindController == null) {
                    mAuthBindController = new AuthBindController();
                }
                mAuthBindController.setApiCallBack(this);
                CustomProgressDialog.showProgressDialog(this, "正在绑定...");
                mAuthBindController.setParams(flag, mType);
            }
            // True marks the submit item as handled even when the input was refused.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(AuthBind authBind) {
        CustomProgressDialog.dismissProgressDialog();
        if (authBind != null) {
            if (authBind.authBindResponse != null) {
                if (authBind.authBindResponse.authInfo != null) {
                    AuthBindSuccessParam param = new AuthBindSuccessParam();
                    param.authInfo = authBind.authBindResponse.authInfo;
                    EventBus.getDefault().post(param);
                    finish();
                } else {
                    ToastUtils.getInstance().showInfo(mEtFlag, "绑定失败，请稍后重试");
                }
            } else if (authBind.errorResponse != null && StringUtils.notEmpty(authBind.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtFlag, authBind.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtFlag, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtFlag, R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller exists only after a first valid submit, hence the null check.
        if (mAuthBindController != null) {
            mAuthBindController.cancelRequest();
        }
    }
}
