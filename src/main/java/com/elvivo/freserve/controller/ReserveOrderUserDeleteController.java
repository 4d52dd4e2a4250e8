/*
 * Removes a user from a reservation order with merchant.reserve.order.user.delete and passes the
 * ReserveOrderUserDelete result to mApiCallBack. setParams clears and fills mParams with the given
 * userId and orderNo, signs it, builds the call and runs loadData. loadData enqueues a clone so
 * that the stored call can be sent again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderUserDelete;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderUserDeleteController extends BaseController<ReserveOrderUserDelete> {

    /**
     * Cleared at the start of each setParams, so only one deletion's keys are ever present.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int userId, String orderNo) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.user.delete");
        // The userId comes from the caller rather than the stored "token" value, so a user other
        // than the current one can be named.
        mParams.put("userId", userId);
        mParams.put("orderNo", orderNo);
        // Signing happens before "sign" is put into the map. If it throws IOException, the request
        // is still sent after the trace is printed.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderUserDelete(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // A Retrofit call runs once, so a clone is enqueued instead of the original.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderUserDelete>() {
            @Override
            public void onResponse(Response<ReserveOrderUserDelete> response, Retrofit retrofit) {

                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // A failure whose message is null or empty leads to no callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
