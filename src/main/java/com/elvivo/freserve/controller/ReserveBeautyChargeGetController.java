/*
 * Requests charge information for the reserve-beauty entries of an order with
 * merchant.reserve.beauty.charge.get and hands the ReserveBeautyChargeGet body to mApiCallBack.
 * setParams must run first: it rebuilds and signs mParams, creates mResponseCallBack and calls
 * loadData, which enqueues a clone of that call. Results arrive through the Retrofit callback
 * rather than as a return value.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveBeautyChargeGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveBeautyChargeGetController extends BaseController<ReserveBeautyChargeGet> {

    /**
     * Unlike the other controllers this map is public, so outside code can read or change it
     * between setParams and a repeated loadData.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String orderNo, String reserveBeautyIds, String channel) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.beauty.charge.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        // reserveBeautyIds is passed through as one string. Like orderNo and channel, it is put
        // even when null, since a HashMap accepts null values.
        mParams.put("reserveBeautyIds", reserveBeautyIds);
        mParams.put("channel", channel);
        // The signature is taken over all keys present at this point, so "sign" is excluded. An
        // IOException only prints a trace, and the request is still sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveBeautyChargeGet(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // Clones the stored call because a Retrofit call runs at most once; each loadData sends a
        // fresh copy.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveBeautyChargeGet>() {
            @Override
            public void onResponse(Response<ReserveBeautyChargeGet> response, Retrofit retrofit) {

                // Only 2xx responses reach onSuccess; others reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // No onFail is sent when the throwable's message is null or empty.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
