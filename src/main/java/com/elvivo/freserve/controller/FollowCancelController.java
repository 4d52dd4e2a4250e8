/*
 * Asks the server to stop the stored user following followUserId and passes the result on.
 * setParams builds and signs the parameter map, saves the call and starts loadData. loadData only
 * enqueues a clone of the saved call, so setParams must have run before loadData is called on its
 * own.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.FollowCancel;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FollowCancelController extends BaseController<FollowCancel>{

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int followUserId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.follow.cancel");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // followUserId is part of the signed data, so changing it after signing would need a new
        // sign.
        mParams.put("followUserId", followUserId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().followCancel(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning leaves mResponseCallBack unexecuted, so a later loadData call sends the same
        // unfollow again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<FollowCancel>() {
            @Override
            public void onResponse(Response<FollowCancel> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // A non-success HTTP status passes response.message() to onFail. When
                    // mApiCallBack is null, the outcome is dropped.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
