/*
 * Loads the conversation list for the stored user and passes it to the base controller's listener.
 * Here loadData does everything: it rebuilds and signs the parameter map, creates a fresh service
 * call and enqueues a clone of it. Calling it again therefore sends a newly signed request without
 * any prior setup. Transport errors with no message are dropped without a callback.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HxConversationsGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HxConversationsGetController extends BaseController<HxConversationsGet> {

    public HashMap<String, Object> mParams;

    public HxConversationsGetController() {
        this.mParams = new HashMap<String, Object>();
    }

    @Override
    public void loadData() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hx.conversations.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // sign is added only after signing, so it is not part of the signed data.
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().hxConversationsGet(mParams);

        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<HxConversationsGet>() {

            @Override
            public void onResponse(Response<HxConversationsGet> response, Retrofit retrofit) {
                // Only 2xx responses reach onSuccess.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // response.message() is the HTTP status message, not a field of the body.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
