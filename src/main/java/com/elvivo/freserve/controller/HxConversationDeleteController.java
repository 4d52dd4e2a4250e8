/*
 * Asks the server to delete a chat conversation between the stored user and a target user, then
 * reports the outcome to the base controller's listener. setParams fills and signs the shared
 * parameter map, builds the service call and immediately calls loadData, which enqueues a clone of
 * it. A 2xx reply delivers the parsed body, while other replies and transport errors deliver a
 * message to onFail.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HxConversationDelete;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HxConversationDeleteController extends BaseController<HxConversationDelete> {

    /**
     * Public, but cleared and rebuilt by every setParams call, so entries written from outside do
     * not survive into a request.
     */
    public HashMap<String, Object> mParams;

    public HxConversationDeleteController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void setParams(int targetUserId, String hxUsername) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hx.conversation.delete");
        // The acting user id is read from the stored token, not passed in.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("hxUsername", hxUsername);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().hxConversationDelete(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Depends on mResponseCallBack being built by setParams, so setParams has to run first.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<HxConversationDelete>() {

            @Override
            public void onResponse(Response<HxConversationDelete> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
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
