/*
 * Sends the change-phone request and reports its outcome. setParams signs a map with the user id,
 * current phone, password, new phone and the check code, stores the call and starts it through
 * loadData. loadData enqueues a clone of that call and passes the result to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserModifyPhone;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserModifyPhoneController extends BaseController<UserModifyPhone> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String phone,String password,String newPhone,String checkCode) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.modify.phone");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("phone", phone);
        mParams.put("password", password);
        mParams.put("newPhone", newPhone);
        mParams.put("checkCode", checkCode);
        String sign = "";
        try {
            // The sign is computed over the map as it stands here, so every key above is covered
            // and "sign" itself is not.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userModifyPhone(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserModifyPhone>() {
            @Override
            public void onResponse(Response<UserModifyPhone> response, Retrofit retrofit) {
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null) {
                    mApiCallBack.onFail(response != null ? response.message() : "");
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
