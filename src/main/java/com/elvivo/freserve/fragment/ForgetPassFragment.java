/*
 * Drives the first step of password recovery: the user types a phone number, requests an SMS code,
 * enters it and moves on to SetPasswordActivity. Text watchers keep the get-code and next buttons
 * unclickable and faded until the inputs are long enough, and onClick dispatches the four bound
 * views. Requesting a code hands the number to a lazily created ForgetPassGetCodeController with
 * this fragment as its ApiCallBack, so onSuccess and onFail close the progress dialog that onClick
 * opened. The fragment stays registered with EventBus from onCreate to onDestroy and finishes its
 * activity when a ModifyPassParam event arrives.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.UserForgotPasswordGetSmsCode;
import com.elvivo.freserve.controller.ForgetPassGetCodeController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyPassParam;
import com.elvivo.freserve.ui.SetPasswordActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 忘记密码
 */
public class ForgetPassFragment extends BaseAbsFragment implements ApiCallBack<UserForgotPasswordGetSmsCode> {

    @Bind(R.id.tv_phone_front)
    TextView mTvPhoneFront;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @Bind(R.id.tv_validate_code)
    TextView mTvValidateCode;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.rl_validate_code)
    RelativeLayout mRlValidateCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    /**
     * Created on the first get-code tap and reused for later taps; onDestroy calls cancelRequest
     * on it only if it exists.
     */
    private ForgetPassGetCodeController mGetCodeController;
    /**
     * Reused for every click and cleared first, so extras from one tap never carry into the next.
     */
    private Bundle mBundle;

    public static ForgetPassFragment newInstance() {
        return new ForgetPassFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_forget_pass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps modifyPass reachable for
        // the fragment's whole life, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Both actions start unclickable because both inputs start empty; the text watchers below
        // turn them on.
        mTvGetCode.setClickable(false);
        mTvNext.setClickable(false);
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field is null once unbind has run in onDestroyView, and this check makes a
                // late focus change do nothing.
                if (mRlPhone != null) {
                    if (hasFocus) {
                        Utils.getInstance().showSoftKeyboard(getActivity(), mEtPhone);
                        mRlPhone.setAlpha(1.0f);
                    } else {
                        mRlPhone.setAlpha(0.5f);
                    }
                }
            }
        });
        mEtValidateCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mRlValidateCode != null) {
                    if (hasFocus) {
                        Utils.getInstance().showSoftKeyboard(getActivity(), mEtValidateCode);
                        mRlValidateCode.setAlpha(1.0f);
                    } else {
                        mRlValidateCode.setAlpha(0.5f);
                    }
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length counts characters, so any 11 characters enable the get-code action: at 10
                // characters it stays unclickable at alpha 0.5, and typing the eleventh makes it
                // clickable at full alpha.
                if (mEtPhone.length() == 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setAlpha(1.0f);
                } else {
                    mTvGetCode.setClickable(false);
                    mTvGetCode.setAlpha(0.5f);
                }
                // The next button also depends on the phone length, so it is re-evaluated on phone
                // edits as well as on code edits.
                checkInput();
            }
        });
        mEtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    private void checkInput() {
        // Next is enabled only for an 11-character phone with a non-empty code: phone length 11
        // and code length 1 enables it, and deleting that one code character disables it again.
        if (mEtPhone.length() == 11 && mEtValidateCode.length() > 0) {
            mTvNext.setClickable(true);
            mTvNext.setAlpha(1.0f);
        } else {
            mTvNext.setClickable(false);
            mTvNext.setAlpha(0.5f);
        }
    }

    @OnClick({R.id.rl_phone, R.id.rl_validate_code, R.id.tv_get_code, R.id.tv_next})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_phone:
                // Tapping a row container moves focus into its field, which fires the focus
                // listener above to show the keyboard and raise the row to full alpha.
                mEtPhone.requestFocus();
                break;
            case R.id.rl_validate_code:
                mEtValidateCode.requestFocus();
                break;
            case R.id.tv_get_code:
                if (mGetCodeController == null) {
                    mGetCodeController = new ForgetPassGetCodeController();
                }
                // Set again on every tap; because this fragment is the ApiCallBack, the dialog
                // shown below is dismissed in onSuccess or onFail.
                mGetCodeController.setApiCallBack(this);
                mGetCodeController.setParam(mEtPhone.getText().toString());
                CustomProgressDialog.showProgressDialog(getActivity(), "正在发送...");
                break;
            case R.id.tv_next:
                // SetPasswordActivity receives the phone, the entered code and is_set_pass set to
                // false as extras.
                mBundle.putString("phone", mEtPhone.getText().toString());
                mBundle.putString("valid_code", mEtValidateCode.getText().toString());
                mBundle.putBoolean("is_set_pass", false);
                Utils.getInstance().startNewActivity(SetPasswordActivity.class, mBundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class inflates the layout fills the @Bind fields, which
        // setUpViewComponent needs later in onActivityCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(UserForgotPasswordGetSmsCode userForgotPasswordGetSmsCode) {
        CustomProgressDialog.dismissProgressDialog();
        // There are three outcomes. A response object with isSuccess true shows a sent notice and
        // moves focus to the code field. With no response object, an error with a non-empty subMsg
        // shows that subMsg. A null result shows the generic load-failure string. A response
        // object with isSuccess false shows nothing beyond closing the dialog.
        if (userForgotPasswordGetSmsCode != null) {
            if (userForgotPasswordGetSmsCode.userForgotPasswordGetSmsCodeResponse != null) {
                if (userForgotPasswordGetSmsCode.userForgotPasswordGetSmsCodeResponse.isSuccess) {
                    ToastUtils.getInstance().showInfo(mEtPhone, "验证码已发送，请查收");
                    // The code field may already be null if the view was unbound while the request
                    // was pending.
                    if (mEtValidateCode != null) mEtValidateCode.requestFocus();
                }
            } else if (userForgotPasswordGetSmsCode.errorResponse != null
                    && StringUtils.notEmpty(userForgotPasswordGetSmsCode.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtPhone, userForgotPasswordGetSmsCode.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // A failure closes the dialog and shows the fixed network-error string; errorMsg itself is
        // not displayed.
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The controller exists only after a get-code tap, hence the null check.
        if (mGetCodeController != null) {
            mGetCodeController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts MobclickAgent page timing keyed by the class's simple name; onPause ends the same
        // page name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Invoked by EventBus when a ModifyPassParam is posted. The parameter's contents are ignored
     * and only its arrival matters: it closes the host activity if the fragment is still attached.
     */
    @Subscriber
    void modifyPass(ModifyPassParam param) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
