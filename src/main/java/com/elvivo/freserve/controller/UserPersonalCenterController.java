/*
 * Fetches the personal-center info for the user id stored under "token". loadData does everything
 * in one pass: it rebuilds and signs a map holding only the method and user id, creates a new
 * call, enqueues a clone of it and forwards the result to mApiCallBack. This class has no separate
 * parameter step to call first.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserPersonalCenter;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserPersonalCenterController extends BaseController<UserPersonalCenter> {

    private HashMap<String, Object> mParams = new HashMap<>();

    @Override
    public void loadData() {
        // Each call rebuilds and re-signs the map, so repeated loads go out with the user id
        // currently stored.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.personal.center.info");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userPersonalCenter(mParams);
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserPersonalCenter>() {
            @Override
            public void onResponse(Response<UserPersonalCenter> response, Retrofit retrofit) {
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures with a null or empty message are dropped without calling mApiCallBack.
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
