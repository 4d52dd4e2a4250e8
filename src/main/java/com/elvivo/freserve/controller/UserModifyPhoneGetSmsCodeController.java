/*
 * Asks the server to send an SMS code for a phone-number change and reports the outcome. setParams
 * signs a map with the user id, current phone, password and new phone, stores the call and starts
 * it at once through loadData. loadData enqueues a clone of the stored call and hands the parsed
 * body or the error message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserModifyPhoneGetSmsCode;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserModifyPhoneGetSmsCodeController extends BaseController<UserModifyPhoneGetSmsCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String phone,String password,String newPhone) {
        // Clearing first means each request is signed over only its own keys plus whatever
        // resetParams puts back.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.modify.phone.get.sms.code");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("phone", phone);
        mParams.put("password", password);
        mParams.put("newPhone", newPhone);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userModifyPhoneGetSmsCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserModifyPhoneGetSmsCode>() {
            @Override
            public void onResponse(Response<UserModifyPhoneGetSmsCode> response, Retrofit retrofit) {
                // Success here means an HTTP success status; the body is passed on as parsed,
                // without checking any field inside it.
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A null or empty failure message leaves mApiCallBack uncalled.
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
