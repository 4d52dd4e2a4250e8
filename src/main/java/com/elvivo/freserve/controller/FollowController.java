/*
 * Sends a signed follow request from the stored user to followUserId and reports the server's
 * answer through mApiCallBack. setParams refreshes the shared map, signs it, stores the Retrofit
 * call and triggers loadData. loadData enqueues a copy of that call, so the stored call can be
 * reused for repeat attempts.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.AddFollow;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FollowController extends BaseController<AddFollow> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int followUserId) {
        mParams.clear();
        // The map is cleared first, so keys from an earlier request do not stay in it unless
        // resetParams adds them again.
        resetParams(mParams);
        mParams.put("method", "merchant.follow");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("followUserId", followUserId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added only after the map has been passed to signTopRequestNew, so sign is not among the
        // signed entries.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().follow(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AddFollow>() {
            @Override
            public void onResponse(Response<AddFollow> response, Retrofit retrofit) {
                // An unsuccessful HTTP status is reported through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A throwable without a message that passes StringUtils.notEmpty produces no
                // callback at all.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
