/*
 * Screen for rebinding the account to a new phone number in two network steps. The user enters the
 * old number, password and new number, and three text watchers enable the get-code button only
 * when those fields pass the same test. A tap starts a 60-second countdown and hands the three
 * values to the SMS-code controller, whose results arrive in getCodeCallBack. The submit menu item
 * then passes the same values plus the typed code to the modify controller, whose results come
 * back to this fragment's onSuccess and onFail. mCountingDown is shared by the watchers, the click
 * handler and the timer, and keeps the button off while the countdown runs.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.elvivo.freserve.bean.UserModifyPhone;
import com.elvivo.freserve.bean.UserModifyPhoneGetSmsCode;
import com.elvivo.freserve.controller.UserModifyPhoneController;
import com.elvivo.freserve.controller.UserModifyPhoneGetSmsCodeController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyPhoneParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

public class ModifyPhoneFragment extends BaseAbsFragment implements ApiCallBack<UserModifyPhone>{
    @Bind(R.id.et_old_phone)
    EditText mEtOldPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.rl_modify_phone)
    RelativeLayout mRlModifyPhone;
    @Bind(R.id.et_new_phone)
    EditText mEtNewPhone;
    @Bind(R.id.et_valid_code)
    EditText mEtValidCode;
    @Bind(R.id.tv_get_valid_code)
    TextView mTvGetValidCode;
    /**
     * Created on the first submit and reused after that; onDestroy cancels its request.
     */
    private UserModifyPhoneController mModifyPhoneController;
    /**
     * Number read from shared preferences under the "phone" key when the view is set up.
     */
    private String phone;
    /**
     * Created on the first get-code tap and reused for later taps.
     */
    private UserModifyPhoneGetSmsCodeController mGetCodeController;
    /**
     * True from a get-code tap until the timer finishes or the view is destroyed; while it is set,
     * the watchers keep the button disabled whatever is typed.
     */
    private boolean mCountingDown;
    /**
     * Number written to preferences when the modify call reports success.
     */
    private String mNewPhone;


    public static ModifyPhoneFragment newInstance() {
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        return fragment;
    }

    public ModifyPhoneFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the submit item
        // never appears.
        setHasOptionsMenu(true);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so every field used here is already set.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Starts disabled and grey because the fields are empty when the screen opens; the
        // watchers below take over from the first edit.
        mTvGetValidCode.setClickable(false);
        mTvGetValidCode.setBackgroundResource(R.drawable.grey_btn_shape);
        phone = mSharedPreferencesHelper.getString("phone");
        mEtOldPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only with a non-empty password and both numbers exactly 11 characters,
                // and no countdown running, so a 10-digit new number keeps it grey. All three
                // watchers repeat this test so that editing any field re-evaluates it. Change all
                // three together.
                if (!mCountingDown&&mEtPassword.length()>0&&mEtNewPhone.length()==11&&mEtOldPhone.length()==11){
                    mTvGetValidCode.setClickable(true);
                    mTvGetValidCode.setBackgroundResource(R.drawable.default_btn_shape);
                }else {
                    mTvGetValidCode.setClickable(false);
                    mTvGetValidCode.setBackgroundResource(R.drawable.grey_btn_shape);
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
                if (!mCountingDown&&mEtPassword.length()>0&&mEtNewPhone.length()==11&&mEtOldPhone.length()==11){
                    mTvGetValidCode.setClickable(true);
                    mTvGetValidCode.setBackgroundResource(R.drawable.default_btn_shape);
                }else {
                    mTvGetValidCode.setClickable(false);
                    mTvGetValidCode.setBackgroundResource(R.drawable.grey_btn_shape);
                }

            }
        });
        mEtNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mCountingDown&&mEtPassword.length()>0&&mEtNewPhone.length()==11&&mEtOldPhone.length()==11){
                    mTvGetValidCode.setClickable(true);
                    mTvGetValidCode.setBackgroundResource(R.drawable.default_btn_shape);
                }else {
                    mTvGetValidCode.setClickable(false);
                    mTvGetValidCode.setBackgroundResource(R.drawable.grey_btn_shape);
                }

            }
        });

    }
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_modify_phone;
    }

    /**
     * Reached through the debouncing listener that the binder attaches to the get-code view.
     */
    @OnClick(R.id.tv_get_valid_code)
    void onClick(View v){
        switch (v.getId()){
            case R.id.tv_get_valid_code:

                mEtValidCode.setClickable(false);
                // block repeated requests until the countdown finishes
                mTvGetValidCode.setClickable(false);
                // Hides the keyboard and moves focus to the code field, where the SMS code is
                // typed next.
                Utils.getInstance().hideSoftKeyboard(getActivity(),mEtValidCode);
                mEtValidCode.requestFocus();
                mEtValidCode.setFocusable(true);
                mTvGetValidCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn_shape));
                // Setting the flag makes every later watcher pass choose the disabled branch until
                // onFinish or onDestroyView clears it.
                mCountingDown = true;
                countDownTimer.start();
                // The controller is made once and reused, while the callback is set again on each
                // tap before the parameters are passed.
                if (mGetCodeController==null){
                    mGetCodeController = new UserModifyPhoneGetSmsCodeController();
                }
                mGetCodeController.setApiCallBack(getCodeCallBack);
                // Passes old number, password and new number in that order, the same first three
                // values the submit step sends.
                mGetCodeController.setParams(mEtOldPhone.getText().toString(),mEtPassword.getText().toString(),mEtNewPhone.getText().toString());
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Binding here, after the base class returns the inflated view, is what fills the @Bind
        // fields; everything that touches views runs after this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The timer is cancelled because its ticks write to mTvGetValidCode, which unbind has just
        // set to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared so that a view recreated for this fragment starts with the button test
        // unblocked.
        mCountingDown = false;
    }
    /**
     * Runs 60000 ms with a tick every 1000 ms, and each tick shows whole seconds left: 42700 ms
     * remaining gives 42 followed by the retry suffix. It is created with the fragment and
     * restarted by each get-code tap.
     */
    private CountDownTimer countDownTimer = new  CountDownTimer(60000,1000) {
        @Override
        public void onTick(long l) {
            mTvGetValidCode.setText(l / 1000 + "s后重试");
        }

        @Override
        public void onFinish() {
            // 设置见面上textview可以点击
            mCountingDown = false;
            // Re-enables the button without re-running the field test; the next edit in any
            // watched field applies that test again.
            mTvGetValidCode.setClickable(true);
            mTvGetValidCode.setText(R.string.require_code);
            mTvGetValidCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_default_selector));
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either controller is still null if the user never tapped get-code or never submitted,
        // hence the checks.
        if (mGetCodeController!=null){
            mGetCodeController.cancelRequest();
        }
        if (mModifyPhoneController != null) {
            mModifyPhoneController.cancelRequest();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the submit item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            if (mModifyPhoneController == null) {
                mModifyPhoneController = new UserModifyPhoneController();
            }
            // The callback is this fragment, so results reach onSuccess and onFail below.
            mModifyPhoneController.setApiCallBack(this);
            // All four fields only need to be non-empty here; unlike the get-code test, no length
            // of 11 is required.
            if (StringUtils.notEmpty(mEtOldPhone.getText().toString())&&StringUtils.notEmpty(mEtNewPhone.getText().toString())
                    &&StringUtils.notEmpty(mEtPassword.getText().toString())&&StringUtils.notEmpty(mEtValidCode.getText().toString())){
                // The dialog shown here is dismissed at the top of both onSuccess and onFail.
                CustomProgressDialog.showProgressDialog(getActivity(), "正在修改绑定手机...");
                mNewPhone = mEtNewPhone.getText().toString();
                mModifyPhoneController.setParams(mEtOldPhone.getText().toString(),mEtPassword.getText().toString(),mEtNewPhone.getText().toString(),mEtValidCode.getText().toString());

            }else {
                // If any field is empty, a prompt is shown instead and nothing is passed to the
                // controller.
                ToastUtils.getInstance().showInfo(mEtNewPhone, "请先填写信息后再提交哦");
            }

        }
        // Returns the base result whether or not the submit item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(UserModifyPhone userModifyPhone) {
        // Four outcomes follow. No bean shows the load-failure text, and a response flagged
        // successful saves the new number, posts ModifyPhoneParam on the EventBus and closes the
        // activity. A response not flagged successful shows a failure toast, and a missing
        // response shows errorResponse.subMsg when it is non-empty.
        CustomProgressDialog.dismissProgressDialog();
        if (userModifyPhone != null) {
            if (userModifyPhone.userModifyPhoneResponse != null) {
                if (userModifyPhone.userModifyPhoneResponse.isSuccess){
                    // Saved under "phone" before the event is posted and the activity finished,
                    // using the number captured at submit.
                    mSharedPreferencesHelper.putString("phone",mNewPhone);
                    EventBus.getDefault().post(new ModifyPhoneParam());
                    // getActivity returns null once the fragment is detached, which can happen
                    // before the reply arrives.
                    if (getActivity()!=null){
                        getActivity().finish();
                    }
                }else{
                    ToastUtils.getInstance().showInfo(mEtNewPhone, "修改绑定手机号失败，请稍后重试");
                }
            } else {
                // With no response body, only a non-empty subMsg produces a toast; otherwise the
                // reply shows nothing.
                if (userModifyPhone.errorResponse!=null&&StringUtils.notEmpty(userModifyPhone.errorResponse.subMsg))
                ToastUtils.getInstance().showInfo(mEtNewPhone, userModifyPhone.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtNewPhone, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String fail) {
        CustomProgressDialog.dismissProgressDialog();
        // The view may already be unbound when a late failure arrives, so the toast needs this
        // null check.
        if (mEtNewPhone != null) {
            ToastUtils.getInstance().showInfo(mEtNewPhone, R.string.network_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the class's simple name,
        // so the analytics agent times each visit.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    /**
     * Handles the SMS-code reply with the same branch layout as onSuccess above, but it only shows
     * toasts: no state changes, and the countdown keeps running in every case.
     */
    private ApiCallBack<UserModifyPhoneGetSmsCode> getCodeCallBack = new ApiCallBack<UserModifyPhoneGetSmsCode>(){

        @Override
        public void onSuccess(UserModifyPhoneGetSmsCode userModifyPhoneGetSmsCode) {
            if (userModifyPhoneGetSmsCode != null) {
                if (userModifyPhoneGetSmsCode.userModifyPhoneGetSmsCodeResponse != null) {
                    if (userModifyPhoneGetSmsCode.userModifyPhoneGetSmsCodeResponse.isSuccess){
                        ToastUtils.getInstance().showInfo(mEtNewPhone, "验证码获取成功，请查收");
                    }else{
                        ToastUtils.getInstance().showInfo(mEtNewPhone, "验证码获取失败，请稍后重试");
                    }
                } else {
                    if (userModifyPhoneGetSmsCode.errorResponse!=null&&StringUtils.notEmpty(userModifyPhoneGetSmsCode.errorResponse.subMsg))
                    ToastUtils.getInstance().showInfo(mEtNewPhone, userModifyPhoneGetSmsCode.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtNewPhone, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String fail) {
            // Same null guard as the fragment's own onFail, for a reply that arrives after
            // unbinding.
            if (mEtNewPhone != null) {
                ToastUtils.getInstance().showInfo(mEtNewPhone, R.string.network_error);
            }
        }
    };
}
