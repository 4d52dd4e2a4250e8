/*
 * Submits the user's profile details, namely avatar URL, nickname, gender and birthday, tied to
 * the user id stored under "token". setParams signs the map, stores the call and runs loadData.
 * loadData enqueues a clone of that call and reports the parsed body or an error message to
 * mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserRegisterModifyInfo;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserRegisterModifyInfoController extends BaseController<UserRegisterModifyInfo> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String headImageUrl, String nickName, int gender, String birthday) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.register.modify.info");
        // userId is the int saved under the preference key "token"; it is read on each call, so it
        // reflects whatever was stored most recently.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("headImageUrl", headImageUrl);
        mParams.put("nickName", nickName);
        mParams.put("gender", gender);
        mParams.put("birthday", birthday);
        String sign = "";
        try {
            // The sign is computed over every key above, the boxed gender included, before "sign"
            // itself is put. On IOException the stack trace is printed and an empty sign is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().resisterModifyInfo(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserRegisterModifyInfo>() {
            @Override
            public void onResponse(Response<UserRegisterModifyInfo> response, Retrofit retrofit) {
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    // Only a failure with a non-empty message reaches onFail.
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
