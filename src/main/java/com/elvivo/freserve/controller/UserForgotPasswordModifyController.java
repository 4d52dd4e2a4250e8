/*
 * Sends the forgot-password reset request and reports its outcome. setParam builds and signs a
 * parameter map from the phone, SMS code and new password, stores the resulting call and starts it
 * through loadData. loadData enqueues a clone of that stored call and hands the result to
 * mApiCallBack, so setParam has to run first.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserForgotPasswordModify;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserForgotPasswordModifyController extends BaseController<UserForgotPasswordModify> {

    private HashMap<String, Object> mParams = new HashMap<>();


    public void setParam(String phone,String smsCode,String password) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.forgot.password.modify");
        mParams.put("phone", phone);
        mParams.put("smsCode", smsCode);
        mParams.put("password", password);
        String sign = "";
        try {
            // Signing happens before "sign" is put, so the signature covers every key above it. If
            // signing throws IOException, the request is still sent with an empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordModify(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can run only once, so each attempt enqueues a clone and the stored call
        // stays reusable for a later loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserForgotPasswordModify>() {
            @Override
            public void onResponse(Response<UserForgotPasswordModify> response, Retrofit retrofit) {
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
