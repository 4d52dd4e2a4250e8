/*
 * Requests a registration SMS code for a phone number. setParams signs a map holding just the
 * method name and phone, stores the call and starts it via loadData. loadData enqueues a clone of
 * that call and passes the outcome to mApiCallBack: onSuccess with the body or onFail with a
 * message.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserRegisterGetSmsCode;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterGetSmsCodeController extends BaseController<UserRegisterGetSmsCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String phone) {
        // Starting from an empty map keeps a previous phone number out of this request and its
        // signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.register.get.sms.code");
        mParams.put("phone", phone);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().registerGetSmsCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Each loadData enqueues a new clone, so calling it again resends the same phone with the
        // same signature rather than failing on an already-run call.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegisterGetSmsCode>() {
            @Override
            public void onResponse(Response<UserRegisterGetSmsCode> response, Retrofit retrofit) {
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
