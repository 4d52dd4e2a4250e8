/*
 * Adds a user to a reservation order, identified by orderNo, via merchant.reserve.order.user.add.
 * The user sent is the int stored under "token" in shared preferences. setParams builds and signs
 * the map, creates mResponseCallBack and starts loadData. loadData then reports the
 * ReserveOrderUserAdd body or an error message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderUserAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderUserAddController extends BaseController<ReserveOrderUserAdd> {

    /**
     * Rebuilt from scratch on each setParams call.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String orderNo) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.user.add");
        // Unlike the delete request, the userId here is not a parameter; it is read from the
        // stored "token" value.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        // The signature covers the map as it is before "sign" is inserted. A failed signing only
        // prints a trace, and the request is still made.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderUserAdd(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // Each load enqueues its own clone because a Retrofit call executes only once.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderUserAdd>() {
            @Override
            public void onResponse(Response<ReserveOrderUserAdd> response, Retrofit retrofit) {

                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Messageless throwables are ignored, and the listener is not told.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
