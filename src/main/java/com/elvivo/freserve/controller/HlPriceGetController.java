/*
 * Fetches prices with a request whose only key of its own is the method name, beyond whatever
 * resetParams adds. loadData clears the map, signs it, creates a new call and enqueues a clone
 * each time it runs. It therefore needs no setup call and can be repeated freely, with each result
 * going to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HlPriceGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HlPriceGetController extends BaseController<HlPriceGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    @Override
    public void loadData() {
        mParams.clear();
        resetParams(mParams);
        // There is no user id or other argument, so every request differs only in what resetParams
        // supplies.
        mParams.put("method", "merchant.hl.price.get");
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hlPriceGet(mParams);
        // A new call is created on each loadData, and only its clone is enqueued.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HlPriceGet>() {
            @Override
            public void onResponse(Response<HlPriceGet> response, Retrofit retrofit) {
                // Non-success responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A throwable whose message fails StringUtils.notEmpty produces no callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
