/*
 * Fetches a single reservation order by its numeric id with merchant.reserve.order.get. setParams
 * clears and refills mParams, signs it, creates the call in mResponseCallBack and runs loadData.
 * loadData enqueues a clone and forwards the ReserveOrderGet body on success or a message on
 * failure to mApiCallBack. Only the response callback delivers the result.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderGetController extends BaseController<ReserveOrderGet> {

    /**
     * Shared between setParams and the signing step; emptied at the start of each request.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int reserveOrderId) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The order is addressed by its int id here, whereas most sibling requests use an orderNo
        // string.
        mParams.put("reserveOrderId", reserveOrderId);

        // The sign is derived from the map before it holds "sign". An IOException leaves sign
        // unchanged but does not stop the request.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderGet(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // A fresh clone is enqueued each time because a Retrofit call cannot be executed twice.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderGet>() {
            @Override
            public void onResponse(Response<ReserveOrderGet> response, Retrofit retrofit) {

                // Non-2xx responses are reported through onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Throwables with no message produce no onFail call.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
