/*
 * Adds a target user to the current user's block list. setParams fills the map with method, userId
 * and targetUserId, signs it, stores the call and sends it through loadData. loadData enqueues a
 * clone and reports to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BlockAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：添加黑名单
 */
public class BlockAddController extends BaseController<BlockAdd> {

    /**
     * Public, so other classes can read the last request's keys; each setParams clears and refills
     * it.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Builds, signs and immediately sends the block request for targetUserId.
     */
    public void setParams(int targetUserId) {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.block.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);

        // The sign covers every key put above; on IOException the trace is printed and the initial
        // value is kept.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().blockAdd(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // A clone is sent each time, so the stored call can back a later resend.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BlockAdd>() {
            @Override
            public void onResponse(Response<BlockAdd> response, Retrofit retrofit) {
                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // No listener, a null Throwable, or a message StringUtils.notEmpty rejects means
                // no callback.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
