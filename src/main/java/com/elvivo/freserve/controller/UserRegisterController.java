/*
 * Registers a new user with phone, SMS code, password and an optional referee. setParams builds
 * and signs the parameter map, stores the call and starts it through loadData. loadData enqueues a
 * clone of that stored call and reports to mApiCallBack, whose onFail gets either the HTTP message
 * or the network error's message.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserRegister;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterController extends BaseController<UserRegister> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String phone, String smsCode, String password, String referee) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.register");
        mParams.put("phone", phone);
        mParams.put("smsCode", smsCode);
        mParams.put("password", password);
        // An empty or null referee is left out entirely, so the key is neither sent nor signed.
        // For example, referee "" yields a map with only method, phone, smsCode and password
        // besides what resetParams adds.
        if (StringUtils.notEmpty(referee)) {
            mParams.put("referee", referee);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userRegister(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Response<UserRegister> response, Retrofit retrofit) {
                // Only successful responses call onSuccess; others call onFail.
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Errors without a message produce no callback.
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
