/*
 * A login screen with a phone field and a password field that together gate a login button. The
 * button sends the phone number and the URL-encoded password through LoginController, and this
 * fragment receives the reply as ApiCallBack. Focus listeners dim each input row to half opacity
 * while it is unfocused, and text watchers keep the password clear icon and the login button's
 * state in step with the input. A reply carrying a user stores its details through
 * mSharedPreferencesHelper, starts HomeActivity and finishes the host. The fragment stays
 * registered on the event bus from onCreate to onDestroy so that a RegisterSuccessParam event can
 * close the host, and it reports page start and end to MobclickAgent on resume and pause.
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
import com.elvivo.freserve.bean.UserLogin;
import com.elvivo.freserve.controller.LoginController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.RegisterSuccessParam;
import com.elvivo.freserve.ui.ForgetPassActivity;
import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.ui.RegisterActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginFragment extends BaseAbsFragment implements ApiCallBack<UserLogin> {
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.tv_phone_front)
    TextView mTvPhoneFront;
    @Bind(R.id.iv_line)
    ImageView mIvLine;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @Bind(R.id.iv_password)
    ImageView mIvPassword;
    @Bind(R.id.tv_password)
    TextView mTvPassword;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @Bind(R.id.rl_password)
    RelativeLayout mRlPassword;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.tv_forget_password)
    TextView mTvForgetPassword;

    /**
     * Created in setUpViewComponent and cancelled in onDestroy, not onDestroyView, so it can
     * outlive the view.
     */
    private LoginController mLoginController;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so registerSuccess can arrive even while no
        // view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * ui界面初始化
     */
    private void setUpViewComponent() {
        // This runs after ButterKnife attached the click listener, which had made the view
        // clickable. The button then stays inert until checkInput passes.
        mTvLogin.setClickable(false);
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Bound fields are null after ButterKnife.unbind, so each callback checks them
                // before use.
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
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mRlPassword != null && mEtPassword != null && mIvClearInput != null) {
                    if (hasFocus) {
                        mRlPassword.setAlpha(1.0f);
                        Utils.getInstance().showSoftKeyboard(getActivity(), mEtPassword);
                        // On gaining focus, the clear icon shows only if the password already has
                        // text.
                        if (mEtPassword.length() > 0) {
                            ViewUtils.setViewsVisible(true, mIvClearInput);
                        } else {
                            ViewUtils.setViewsGone(true, mIvClearInput);
                        }
                    } else {
                        mRlPassword.setAlpha(0.5f);
                        // Losing focus always hides the clear icon, whatever the text.
                        ViewUtils.setViewsGone(true, mIvClearInput);
                    }
                }
            }
        });
        // The watcher runs on every edit, including setText("") from the clear icon, and does not
        // check focus.
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtPassword.length() > 0) {
                    ViewUtils.setViewsVisible(true, mIvClearInput);
                } else {
                    ViewUtils.setViewsGone(true, mIvClearInput);
                }
                // Both watchers call checkInput, so the button reflects the latest phone and
                // password lengths.
                checkInput();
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
                checkInput();
            }
        });

        // Replies from this controller arrive in onSuccess and onFail.
        mLoginController = new LoginController();
        mLoginController.setApiCallBack(this);
    }

    /**
     * 判断输入内容是否符合要求
     */
    private void checkInput() {
        if (mEtPhone != null && mEtPassword != null) {
            // Lengths count characters, not digits. For example, 11 phone characters with 6
            // password characters enables the button, while 10 phone characters or 5 password
            // characters disables it.
            if (mEtPassword.length() >= 6 && mEtPhone.length() == 11) {
                // Clickable state and opacity always change together, so a dimmed button never
                // responds to taps.
                mTvLogin.setClickable(true);
                mTvLogin.setAlpha(1.0f);
            } else {
                mTvLogin.setClickable(false);
                mTvLogin.setAlpha(0.5f);
            }
        }
    }

    @OnClick({R.id.rl_phone, R.id.iv_clear_input, R.id.rl_password, R.id.tv_login, R.id.tv_register, R.id.tv_forget_password})
    void onClick(View view) {
        // One handler serves all six bound clicks, and the branch is chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.rl_phone:
                // Tapping a row focuses its field, which fires that field's focus listener,
                // showing the keyboard and undimming the row.
                mEtPhone.requestFocus();
                break;
            case R.id.rl_password:
                mEtPassword.requestFocus();
                break;
            case R.id.iv_clear_input:
                // Clearing the text fires the password watcher, which hides this icon and disables
                // login.
                mEtPassword.setText("");
                break;
            case R.id.tv_login:
                if (mLoginController != null) {
                    try {
                        // Only the password is URL-encoded. For example, "a b&c" becomes
                        // "a+b%26c". The phone number is passed unchanged. UTF-8 is a charset
                        // every Java platform must support, so the catch is not reached in
                        // practice.
                        String passWord = URLEncoder.encode(mEtPassword.getText().toString(), "UTF-8");
                        mLoginController.setParam(mEtPhone.getText().toString(), passWord);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_register:
                Utils.getInstance().startNewActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                Utils.getInstance().startNewActivity(ForgetPassActivity.class);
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
        // Only the views are released here. The controller and the event bus registration last
        // until onDestroy.
        ButterKnife.unbind(this);

    }

    @Override
    public void onSuccess(UserLogin userLogin) {
        // A null reply shows the load-failed toast. A reply with a user saves it and moves on.
        // Otherwise a non-empty errorResponse subMsg is shown, and a login response without a user
        // does nothing.
        if (userLogin != null) {
            if (userLogin.userLoginResponse != null) {
                if (userLogin.userLoginResponse.user != null) {
                    mSharedPreferencesHelper.putString("hxUserName", userLogin.userLoginResponse.user.hxUsername);
                    mSharedPreferencesHelper.putString("hxPassword", userLogin.userLoginResponse.user.hxPassword);
                    mSharedPreferencesHelper.putString("userAvatar", userLogin.userLoginResponse.user.headImageUrl);
                    // The user's numeric id is stored under the key "token". headImageUrl is also
                    // saved twice, under "userAvatar" and "userHeadImage".
                    mSharedPreferencesHelper.putInt("token", userLogin.userLoginResponse.user.id);
                    mSharedPreferencesHelper.putString("phone", userLogin.userLoginResponse.user.phone);
                    mSharedPreferencesHelper.putString("userName", userLogin.userLoginResponse.user.nickName);
                    mSharedPreferencesHelper.putInt("userGender", userLogin.userLoginResponse.user.gender);
                    mSharedPreferencesHelper.putString("userHeadImage", userLogin.userLoginResponse.user.headImageUrl);
                    // HomeActivity is started before the login host is finished.
                    Utils.getInstance().startNewActivity(HomeActivity.class);
                    getActivity().finish();
                }
            } else if (userLogin.errorResponse != null) {
                // mEtPhone is the toast anchor and is null after unbind, so the toast is skipped
                // then.
                if (StringUtils.notEmpty(userLogin.errorResponse.subMsg) && mEtPhone != null) {
                    ToastUtils.getInstance().showInfo(mEtPhone, userLogin.errorResponse.subMsg);
                }
            }
        } else if (mEtPhone != null) {
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // The error text is not shown. Only the fixed network-error message appears, and only
        // while the view is bound.
        if (mEtPhone != null) {
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoginController != null) {
            // The request is cancelled before unregistering, so no new callback is started for
            // this fragment after it is destroyed.
            mLoginController.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册成功关闭界面
     */
    @Subscriber
    void registerSuccess(RegisterSuccessParam registerSuccessParam) {
        // The event can arrive while the fragment is detached, when getActivity() returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is this class's simple name, and it must match the name passed to
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
