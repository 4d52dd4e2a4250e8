/*
 * Sends a signed gold-egg open request for a poolId and the stored user, then reports success or
 * failure to mApiCallBack. setParams rebuilds and signs the shared map, stores the call from
 * hlGoldEggOpen and calls loadData. loadData enqueues a clone, so the stored call stays unexecuted
 * and can be sent again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HlGoldEggOpen;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HlGoldEggOpenController extends BaseController<HlGoldEggOpen> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int poolId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hl.gold.egg.open");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The pool id goes in before signing so it is covered by the sign.
        mParams.put("poolId", poolId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hlGoldEggOpen(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Uses whatever call setParams stored last, so setParams must run before loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HlGoldEggOpen>() {
            @Override
            public void onResponse(Response<HlGoldEggOpen> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Any non-success status forwards response.message() to onFail.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure whose message fails StringUtils.notEmpty produces no callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
