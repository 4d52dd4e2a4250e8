/*
 * Requests an SMS code for resetting a forgotten password, keyed by phone number. It sends no
 * userId, only the phone and whatever resetParams puts in the map. setParam signs the map, stores
 * the Retrofit call and runs loadData, which enqueues a clone and routes the outcome to
 * mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserForgotPasswordGetSmsCode;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ForgetPassGetCodeController extends BaseController<UserForgotPasswordGetSmsCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.forgot.password.get.sms.code");
        // The phone value is signed and sent as given, with no check here.
        mParams.put("phone", phone);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // The stored call is replaced on each setParam, so loadData always resends the most recent
        // phone.
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordGetSmsCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserForgotPasswordGetSmsCode>() {
            @Override
            public void onResponse(Response<UserForgotPasswordGetSmsCode> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // response.message() is passed on for any non-success status. A null callback
                    // or a null response means nothing is reported.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure whose message fails StringUtils.notEmpty is not forwarded.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
