/*
 * Final step of two flows on one screen: with is_set_pass true it registers an account from phone,
 * validation code and the typed password; otherwise it resets a forgotten password. Arguments from
 * newInstance are read in onCreate, and ButterKnife binds the views in onCreateView and unbinds
 * them in onDestroyView, so view fields are null outside that span. Next is usable only once the
 * password has six or more characters. Registration replies come to this fragment's onSuccess or
 * onFail, reset replies to passModifyCallback, and EventBus registration lasts from onCreate to
 * onDestroy so registerSuccess can close the activity.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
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
import com.elvivo.freserve.bean.UserForgotPasswordModify;
import com.elvivo.freserve.bean.UserRegister;
import com.elvivo.freserve.controller.UserForgotPasswordModifyController;
import com.elvivo.freserve.controller.UserRegisterController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyPassParam;
import com.elvivo.freserve.param.RegisterSuccessParam;
import com.elvivo.freserve.ui.ImproveInfoActivity;
import com.elvivo.freserve.ui.LoginActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SetPasswordFragment extends BaseAbsFragment implements ApiCallBack<UserRegister> {
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.rl_password)
    RelativeLayout mRlPassword;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    @Bind(R.id.iv_clear_input)
    ImageView mIvClearInput;
    private UserRegisterController mUserRegisterController;
    private String mPhone;
    private String mValidateCode;
    /**
     * True selects registration on Next; false selects the forgotten-password reset.
     */
    private boolean mIsSerPass;
    private UserForgotPasswordModifyController mPassModifyController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_set_password;
    }

    public static SetPasswordFragment newInstance(String phone,String validateCode,boolean isSetPass) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("valid_code",validateCode);
        bundle.putBoolean("is_set_pass",isSetPass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys must match those written in newInstance; without arguments all three fields
            // stay null or false, which selects the reset path.
            mPhone = getArguments().getString("phone");
            mValidateCode = getArguments().getString("valid_code");
            mIsSerPass = getArguments().getBoolean("is_set_pass");
        }
        // Paired with unregister in onDestroy; registerSuccess receives events only between these
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){

        // ButterKnife's setOnClickListener in onCreateView makes the view clickable again, so this
        // call has to come after binding, as it does from onActivityCreated, for Next to start
        // disabled.
        mTvNext.setClickable(false);
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checked for null because focus changes can arrive after the views are unbound;
                // the row is full opacity only while the field has focus.
                if (mRlPassword != null) {
                    if (hasFocus) {
                        mRlPassword.setAlpha(1.0f);
                    } else {
                        mRlPassword.setAlpha(0.5f);
                    }
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() > 5 means at least six characters: with five typed, Next stays
                // unclickable at alpha 0.5 and the clear icon is hidden, and the sixth character
                // enables Next and shows the icon.
                if (mEtPassword.length() > 5) {
                    ViewUtils.setViewsVisible(true, mIvClearInput);
                    mTvNext.setClickable(true);
                    mTvNext.setAlpha(1.0f);
                } else {
                    ViewUtils.setViewsGone(true, mIvClearInput);
                    mTvNext.setClickable(false);
                    mTvNext.setAlpha(0.5f);

                }
            }
        });
    }

    @OnClick({R.id.rl_password, R.id.tv_next, R.id.iv_clear_input})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_password:
                // Tapping anywhere on the row focuses the field and opens the keyboard, so the
                // whole row acts as the input's touch target.
                mEtPassword.requestFocus();
                Utils.getInstance().showSoftKeyboard(getActivity(), mEtPassword);
                break;
            case R.id.iv_clear_input:
                mEtPassword.setText("");
                break;
            case R.id.tv_next:
                if (mIsSerPass) {
                    if (mUserRegisterController == null) {
                        mUserRegisterController = new UserRegisterController();
                    }
                    mUserRegisterController.setApiCallBack(this);
                    // No separate send call follows setParams; the progress dialog is shown right
                    // after it and is dismissed in onSuccess or onFail.
                    mUserRegisterController.setParams(mPhone, mValidateCode, mEtPassword.getText().toString(), null);
                    CustomProgressDialog.showProgressDialog(getActivity(), "请稍候...");
                }else{
                    //修改密码
                    if (mPassModifyController == null) {
                        mPassModifyController = new UserForgotPasswordModifyController();
                    }
                    mPassModifyController.setApiCallBack(passModifyCallback);
                    try {
                        // Only this reset path URL-encodes the password, for example "pa ss!"
                        // becomes "pa+ss%21"; the registration path passes the text as typed.
                        String pass = URLEncoder.encode(mEtPassword.getText().toString(), "UTF-8");
                        mPassModifyController.setParam(mPhone,mValidateCode,pass);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(UserRegister userRegister) {
        // The dialog is dismissed before any branch so it never stays up, even when the reply body
        // is null.
        CustomProgressDialog.dismissProgressDialog();
        if (userRegister != null) {
            if(userRegister.userRegisterResponse != null) {
                if (userRegister.userRegisterResponse.user != null) {
                    // The user id is stored under the key "token", together with the phone, before
                    // opening ImproveInfoActivity; this activity stays open and closes only
                    // through registerSuccess.
                    mSharedPreferencesHelper.putInt("token",userRegister.userRegisterResponse.user.id);
                    mSharedPreferencesHelper.putString("phone",mPhone);
                    Utils.getInstance().startNewActivity(ImproveInfoActivity.class);
                } else {
                    // Callbacks can arrive after onDestroyView, when mTvNext is null, so each
                    // toast that needs it as an anchor is guarded.
                    if (mTvNext != null) {
                        ToastUtils.getInstance().showInfo(mTvNext, "注册失败，请稍候重试");
                    }
                }
            }else if(userRegister.errorResponse != null){
                if(StringUtils.notEmpty(userRegister.errorResponse.subMsg)) {
                    if (mTvNext != null) {
                        ToastUtils.getInstance().showInfo(mTvNext, userRegister.errorResponse.subMsg);
                    }
                }
            }
        } else {
            if (mTvNext != null) {
                ToastUtils.getInstance().showInfo(mTvNext, R.string.failed_to_load_data);
            }
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        if (mTvNext != null) {
            ToastUtils.getInstance().showInfo(mTvNext, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        // Both controllers are cancelled because either flow may have a request pending, and
        // unregistering ends EventBus delivery begun in onCreate.
        super.onDestroy();
        if (mUserRegisterController != null) {
            mUserRegisterController.cancelRequest();
        }
        if (mPassModifyController != null) {
            mPassModifyController.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    void registerSuccess(RegisterSuccessParam param) {
        // getActivity() is null once the fragment is detached, so finish is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Separate from this fragment's own ApiCallBack<UserRegister> so the reset reply type can be
     * handled too. On isSuccess it opens LoginActivity, posts ModifyPassParam to EventBus
     * subscribers and finishes the activity; otherwise it toasts the failure or the server's
     * subMsg.
     */
    private ApiCallBack<UserForgotPasswordModify> passModifyCallback = new ApiCallBack<UserForgotPasswordModify>() {
        @Override
        public void onSuccess(UserForgotPasswordModify userForgotPasswordModify) {
            if(userForgotPasswordModify != null){
                if(userForgotPasswordModify.userForgotPasswordModifyResponse != null){
                    if(userForgotPasswordModify.userForgotPasswordModifyResponse.isSuccess){
                        Utils.getInstance().startNewActivity(LoginActivity.class);
                        EventBus.getDefault().post(new ModifyPassParam());
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }else{
                        ToastUtils.getInstance().showInfo(mTvNext,"密码修改失败");
                    }
                }else{
                    if(userForgotPasswordModify.errorResponse != null){
                        ToastUtils.getInstance().showInfo(mTvNext,userForgotPasswordModify.errorResponse.subMsg);
                    }
                }
            }else{
                ToastUtils.getInstance().showInfo(mTvNext,R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // The controller's error string is shown as given, unlike the registration path's
            // fixed network-error message.
            ToastUtils.getInstance().showInfo(mTvNext,error);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking uses the class's simple name, and the onPageEnd call in onPause
        // closes each page span opened here.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
