/*
 * Books a beauty reservation with the merchant.reserve.beauty.add method and delivers the
 * ReserveBeautyAdd result through mApiCallBack. setParams fills mParams from managerId and
 * orderNo, signs the map, turns it into a call in mResponseCallBack and immediately runs loadData.
 * loadData enqueues a copy of that call and routes HTTP success, HTTP error and transport failure
 * to onSuccess or onFail.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveBeautyAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveBeautyAddController extends BaseController<ReserveBeautyAdd> {

    /**
     * Cleared and refilled on each setParams, so it always holds exactly one request's parameters.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int managerId, String orderNo) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.beauty.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("managerId", managerId);
        mParams.put("orderNo", orderNo);
        // Signing runs over the map before "sign" is inserted. If it throws IOException, the trace
        // is printed and the request is still sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveBeautyAdd(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // Cloning is needed because a Retrofit call cannot be enqueued twice. The stored original
        // can therefore be replayed by calling loadData again.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveBeautyAdd>() {
            @Override
            public void onResponse(Response<ReserveBeautyAdd> response, Retrofit retrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Transport failures that carry no message are dropped without notifying the
                // listener.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
