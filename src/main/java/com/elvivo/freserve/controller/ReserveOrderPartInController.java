/*
 * Sends merchant.reserve.order.part.in for one order id and delivers the ReserveOrderPartIn result
 * to mApiCallBack. setParams clears and refills mParams, signs it, stores the Retrofit call and
 * runs loadData. loadData enqueues a clone and maps a successful response to onSuccess, and an
 * HTTP error or a failure with message text to onFail.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderPartIn;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderPartInController extends BaseController<ReserveOrderPartIn> {

    /**
     * One map per controller, cleared on every setParams so each request starts from the common
     * keys only.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int orderId) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.part.in");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The key is orderId, an int, rather than the orderNo string used by several other
        // requests.
        mParams.put("orderId", orderId);
        // The map is signed before "sign" is added. On IOException only the trace is printed, and
        // the request still goes out.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderPartIn(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // The stored call is cloned before enqueueing, since a Retrofit call can only execute
        // once.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderPartIn>() {
            @Override
            public void onResponse(Response<ReserveOrderPartIn> response, Retrofit retrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // No callback is made when the failure carries no message.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
