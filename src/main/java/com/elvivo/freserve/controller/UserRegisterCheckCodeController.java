/*
 * Checks a registration SMS code with the server. setParams signs a map holding the phone, SMS
 * code and referee, stores the call and runs loadData. loadData enqueues a clone of the stored
 * call and passes mApiCallBack the parsed body on success or the HTTP message on failure.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserRegisterCheckCode;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterCheckCodeController extends BaseController<UserRegisterCheckCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String phone, String smsCode, String referee) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.register.check.code");
        mParams.put("phone", phone);
        mParams.put("smsCode", smsCode);
        // The referee key is added whatever its value, empty or null included.
        mParams.put("referee", referee);
        String sign = "";
        try {
            // The signature is taken before "sign" is added and covers all keys above. An
            // IOException here leaves sign empty, but the request is still sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().registerCheckCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueuing a clone keeps the stored call fresh, so a later loadData resends the same
        // signed parameters.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegisterCheckCode>() {
            @Override
            public void onResponse(Response<UserRegisterCheckCode> response, Retrofit retrofit) {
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
