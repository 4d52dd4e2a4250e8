/*
 * Asks the server for the charge on a reservation order through merchant.reserve.order.charge.get.
 * setParams takes four integer price components and an optional channel, signs the map and creates
 * the call that loadData enqueues. The parsed ReserveOrderChargeGet or an error message is then
 * handed to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderChargeGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderChargeGetController extends BaseController<ReserveOrderChargeGet> {

    /**
     * Holds only the current request; setParams clears it so prices from a previous call never
     * leak into the next.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String orderNo, int priceConsume, int priceOther, int priceFee,
                          int priceOfflinePayment, String channel) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.charge.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        mParams.put("priceConsume", priceConsume);
        mParams.put("priceOther", priceOther);
        mParams.put("priceFee", priceFee);
        mParams.put("priceOfflinePayment", priceOfflinePayment);
        // channel is optional here: when null or empty, the key is left out of the map entirely
        // and so is not part of the signed input. Example: a channel of "" sends only orderNo, the
        // four prices and the common keys.
        if (StringUtils.notEmpty(channel)) {
            mParams.put("channel", channel);
        }
        // The signature is computed before "sign" is added. An IOException is only printed, and
        // the request is still sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderChargeGet(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // The original call is kept unexecuted by enqueuing a clone, since a Retrofit call runs
        // once.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderChargeGet>() {
            @Override
            public void onResponse(Response<ReserveOrderChargeGet> response, Retrofit retrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // A failure with no message text reaches no callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
