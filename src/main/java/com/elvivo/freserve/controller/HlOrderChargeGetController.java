/*
 * Requests an order charge for a given user, order number, count and channel, signed and sent on
 * behalf of the stored user. setParams builds the map, signs it, stores the Retrofit call from
 * hlOrderChargeGet and calls loadData. loadData enqueues a clone and passes the body or the error
 * message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HlOrderChargeGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HlOrderChargeGetController extends BaseController<HlOrderChargeGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int userId, String orderNo, int hNumber, String channel) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hl.order.charge.get");
        // Here userId is the caller's argument, and the stored token id goes under fromUserId.
        // This is the reverse of the other controllers, which put the stored id under userId.
        mParams.put("userId", userId);
        mParams.put("fromUserId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        mParams.put("hNumber", hNumber);
        // All five request values are placed before signing, so each of them is covered by the
        // sign.
        mParams.put("channel", channel);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hlOrderChargeGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueues a clone so the stored call stays reusable; it needs setParams to have run
        // first.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HlOrderChargeGet>() {
            @Override
            public void onResponse(Response<HlOrderChargeGet> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    // Failures whose message fails StringUtils.notEmpty are not forwarded.
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
