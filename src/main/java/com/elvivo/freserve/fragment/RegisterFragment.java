/*
 * Runs the first step of phone registration. The user enters an 11-digit number, requests an SMS
 * code, types the code and accepts the terms; Next then sends phone and code for checking and, on
 * success, opens the password screen with both values. Text watchers and the agree toggle keep the
 * get-code and Next buttons clickable at full opacity, or unclickable at half, in step with the
 * input. The fragment itself receives the send-code result, while the checkCodeCallBack field
 * handles the check result. It is registered with EventBus from onCreate to onDestroy and finishes
 * its activity when a RegisterSuccessParam event arrives.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.elvivo.freserve.bean.UserRegisterCheckCode;
import com.elvivo.freserve.bean.UserRegisterGetSmsCode;
import com.elvivo.freserve.controller.UserRegisterCheckCodeController;
import com.elvivo.freserve.controller.UserRegisterGetSmsCodeController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.RegisterSuccessParam;
import com.elvivo.freserve.ui.ProtocolActivity;
import com.elvivo.freserve.ui.SetPasswordActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * ApiCallBack is implemented only for the SMS-code request; the code-check response goes to
 * checkCodeCallBack, so the two results are never handled by the same onSuccess.
 */
public class RegisterFragment extends BaseAbsFragment implements ApiCallBack<UserRegisterGetSmsCode> {
    @Bind(R.id.et_phone)
    EditText                                          mEtPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout                                    mRlPhone;
    @Bind(R.id.tv_validate_code)
    TextView                                          mTvValidateCode;
    @Bind(R.id.et_validate_code)
    EditText                                          mEtValidateCode;
    @Bind(R.id.rl_validate_code)
    RelativeLayout                                    mRlValidateCode;
    @Bind(R.id.tv_get_code)
    TextView                                          mTvGetCode;
    @Bind(R.id.tv_next)
    TextView                                          mTvNext;
    @Bind(R.id.iv_agree)
    ImageView                                         mIvAgree;
    @Bind(R.id.tv_protocol)
    TextView                                          mTvProtocol;
    @Bind(R.id.tv_phone_front)
    TextView mTvPhoneFront;
    /**
     * One bundle is reused for every screen launch and is cleared before each use, so keys put for
     * one destination don't travel to another.
     */
    private Bundle                                    mBundle;
    private UserRegisterGetSmsCodeController          mGetCodeController;
    private UserRegisterCheckCodeController           mCheckCodeController;
    /**
     * Terms count as accepted until the agree icon is tapped; onClick flips this flag and
     * checkInput reads it.
     */
    private boolean                                   isAgree = true;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so registerSuccess only receives events during that
        // span.
        EventBus.getDefault().register(this);
    }

    @Override protected int getFragmentResourceId() {
        return R.layout.frag_register;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has bound the views, so the fields are set, and after
        // ButterKnife attached click listeners; since setOnClickListener makes a view clickable
        // again, the setClickable(false) calls below must come later or they would be undone.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                getResources().getText(R.string.agree_terms));
        // Colours characters 7 to 17 of the agree_terms text, since the end index 18 is exclusive;
        // the string must be at least 18 characters long or setSpan throws.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.app_main_color)), 7, 18,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvProtocol.setText(spannableStringBuilder);
        // Both buttons start disabled, and only the text watchers and the agree toggle enable them
        // later.
        mTvGetCode.setClickable(false);

        mTvNext.setClickable(false);
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The null check covers focus events that arrive after unbind has cleared the
                // field; the focused row is shown at full opacity and the other at half.
                if (mRlPhone != null) if (hasFocus) {
                    Utils.getInstance().showSoftKeyboard(getActivity(), mEtPhone);
                    mRlPhone.setAlpha(1.0f);
                } else {
                    mRlPhone.setAlpha(0.5f);
                }
            }
        });
        mEtValidateCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mRlValidateCode != null) if (hasFocus) {
                    Utils.getInstance().showSoftKeyboard(getActivity(), mEtValidateCode);
                    mRlValidateCode.setAlpha(1.0f);
                } else {
                    mRlValidateCode.setAlpha(0.5f);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {
                // Only the length is tested, not the content: 11 characters enable get-code, while
                // 10 or 12 leave it unclickable at alpha 0.5.
                if (mEtPhone.length() == 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setAlpha(1.0f);
                } else {
                    mTvGetCode.setClickable(false);
                    mTvGetCode.setAlpha(0.5f);
                }
                if (mEtPhone.length() == 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setAlpha(1.0f);
                } else {
                    mTvGetCode.setClickable(false);
                    mTvGetCode.setAlpha(0.5f);
                }
                // A phone edit can also make Next valid or invalid, so the full check runs here
                // too.
                checkInput();
            }
        });
        mEtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
    }

    // "Next" is only enabled for an 11-digit phone, a non-empty code and accepted terms
    private void checkInput() {
        if (isAgree && mEtPhone.length() == 11 && mEtValidateCode.length() > 0) {
            mTvNext.setClickable(true);
            mTvNext.setAlpha(1.0f);
        } else {
            mTvNext.setClickable(false);
            mTvNext.setAlpha(0.5f);
        }
    }
    @OnClick({ R.id.rl_phone, R.id.rl_validate_code, R.id.tv_get_code, R.id.tv_next, R.id.iv_agree,
            R.id.tv_protocol }) void onClick(View view) {
        // The bundle is created lazily, on the first click or check result that needs it.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_phone:
                mEtPhone.requestFocus();
                break;
            case R.id.rl_validate_code:
                mEtValidateCode.requestFocus();
                break;
            case R.id.tv_get_code:
                // The controller is created once and reused for later requests; onDestroy cancels
                // it if it exists.
                if (mGetCodeController == null) {
                    mGetCodeController = new UserRegisterGetSmsCodeController();
                }
                // The callback is attached before the phone number is passed, and results come
                // back to this fragment's onSuccess and onFail.
                mGetCodeController.setApiCallBack(this);
                mGetCodeController.setParams(mEtPhone.getText().toString());
                break;
            case R.id.tv_next:
                if (mCheckCodeController == null) {
                    mCheckCodeController = new UserRegisterCheckCodeController();
                }
                // The separate callback keeps the check result away from this fragment's own
                // onSuccess; the third parameter is passed as null.
                mCheckCodeController.setApiCallBack(checkCodeCallBack);
                mCheckCodeController.setParams(mEtPhone.getText().toString(),
                        mEtValidateCode.getText().toString(), null);
                // The dialog is dismissed in both onSuccess and onFail of checkCodeCallBack, so
                // each outcome of the check closes it.
                CustomProgressDialog.showProgressDialog(getActivity(), "正在验证...");

                break;
            case R.id.iv_agree:
                // Unticking disables Next directly without consulting the fields, while ticking
                // re-runs checkInput because phone or code may still be incomplete.
                isAgree = !isAgree;
                if (isAgree) {
                    mIvAgree.setImageResource(R.mipmap.ic_agree);
                    checkInput();
                } else {
                    mIvAgree.setImageResource(R.mipmap.ic_disagree);
                    mTvNext.setAlpha(0.5f);
                    mTvNext.setClickable(false);
                }
                break;
            case R.id.tv_protocol:
                // mBundle was cleared at the top of onClick, so this is the only extra the
                // protocol screen receives.
                mBundle.putString("rul", "http://share.example/user_agreement");
                Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the view the base class returns, before onActivityCreated uses them
        // in setUpViewComponent.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After unbind the fields are null, which is why the result callbacks below check mTvNext
        // and the views before touching them.
        ButterKnife.unbind(this);
    }

    /**
     * A present, successful response shows a confirmation toast. An absent response with a
     * non-empty error subMsg shows that message, and a null result shows the generic load failure.
     * A present but unsuccessful response, or an error with an empty subMsg, shows nothing.
     */
    @Override public void onSuccess(UserRegisterGetSmsCode userRegisterGetSmsCode) {
        if (userRegisterGetSmsCode != null) {
            if (userRegisterGetSmsCode.userRegisterGetSmsCodeResponse != null) {
                if (userRegisterGetSmsCode.userRegisterGetSmsCodeResponse.isSuccess) {
                    if (mTvNext != null)
                        ToastUtils.getInstance().showInfo(mTvNext, "验证码发送成功，请查收");
                }
            } else if (userRegisterGetSmsCode.errorResponse != null && StringUtils.notEmpty(
                    userRegisterGetSmsCode.errorResponse.subMsg)) {
                if (mTvNext != null) ToastUtils.getInstance()
                        .showInfo(mTvNext, userRegisterGetSmsCode.errorResponse.subMsg);
            }
        } else {
            if (mTvNext != null) ToastUtils.getInstance().showInfo(mTvNext, R.string.failed_to_load_data);
        }
    }

    /**
     * The failure text s is ignored; the user always sees the generic network error.
     */
    @Override public void onFail(String s) {
        if (mTvNext != null) ToastUtils.getInstance().showInfo(mTvNext, R.string.network_error);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Any controller that was created has its request cancelled before the fragment leaves
        // EventBus.
        if (mCheckCodeController != null) {
            mCheckCodeController.cancelRequest();
        }
        if (mGetCodeController != null) {
            mGetCodeController.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscriber void registerSuccess(RegisterSuccessParam param) {
        // getActivity() is null once the fragment is detached, so the finish call is skipped in
        // that case.
        if (getActivity() != null) getActivity().finish();
    }

    private ApiCallBack<UserRegisterCheckCode> checkCodeCallBack
            = new ApiCallBack<UserRegisterCheckCode>() {
        @Override public void onSuccess(UserRegisterCheckCode userRegisterCheckCode) {
            // Dismissing first closes the dialog on every outcome, including the early return
            // below.
            CustomProgressDialog.dismissProgressDialog();
            if (userRegisterCheckCode != null) {
                if (userRegisterCheckCode.userRegisterCheckCodeResponse != null) {
                    if (userRegisterCheckCode.userRegisterCheckCodeResponse.isSuccess) {
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.clear();
                        // If the views were unbound before the response arrived, navigation is
                        // skipped, because phone and code can no longer be read.
                        if (mEtPhone == null || mEtValidateCode == null) return;
                        mBundle.putString("phone", mEtPhone.getText().toString());
                        mBundle.putString("valid_code", mEtValidateCode.getText().toString());
                        // The password screen receives phone, valid_code and is_set_pass=true in a
                        // bundle holding nothing else.
                        mBundle.putBoolean("is_set_pass", true);
                        Utils.getInstance().startNewActivity(SetPasswordActivity.class, mBundle);
                    } else {
                        // Reached when a response arrives with isSuccess false; a retry message is
                        // shown and the user stays on this screen.
                        if (mTvNext != null) ToastUtils.getInstance()
                                .showInfo(mTvNext, "验证失败，请稍候重试");
                    }
                } else if (userRegisterCheckCode.errorResponse != null && StringUtils.notEmpty(
                        userRegisterCheckCode.errorResponse.subMsg)) {
                    if (mTvNext != null) ToastUtils.getInstance()
                            .showInfo(mTvNext, userRegisterCheckCode.errorResponse.subMsg);
                }
            } else {
                if (mTvNext != null) ToastUtils.getInstance()
                        .showInfo(mTvNext, R.string.failed_to_load_data);
            }
        }

        @Override public void onFail(String s) {
            CustomProgressDialog.dismissProgressDialog();
            if (mTvNext != null) {
                ToastUtils.getInstance().showInfo(mTvNext, R.string.network_error);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, both keyed by the simple class name so
        // the two calls name the same page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
