/*
 * Fetches the merchant.hl.sort.get result for a given user and order and hands it to the listener
 * held by the base controller. setParams rebuilds the shared parameter map, signs it, turns it
 * into a service call and starts it through loadData, which sends a clone of that call
 * asynchronously. A 2xx reply goes to onSuccess with the parsed body, and any other reply or a
 * transport error goes to onFail.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HlSortGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HlSortGetController extends BaseController<HlSortGet> {


    private HashMap<String, Object> mParams;

    public HlSortGetController() {
        this.mParams = new HashMap<String, Object>();
    }

    /**
     * The userId here comes from the caller, while most other requests in this package read it
     * from the stored token.
     */
    public void setParams(int userId, String orderNo) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hl.sort.get");
        mParams.put("userId", userId);
        mParams.put("orderNo", orderNo);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().hlSortGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning lets loadData run again with the same request, since a Retrofit call object can
        // be executed only once.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<HlSortGet>() {

            @Override
            public void onResponse(Response<HlSortGet> response, Retrofit retrofit) {
                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure whose message is null or empty reaches no listener at all.
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
