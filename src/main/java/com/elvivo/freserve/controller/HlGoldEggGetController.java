/*
 * Sends a signed gold-egg get request for a given poolId on behalf of the stored user and hands
 * the result to mApiCallBack. setParams clears the shared map, adds the method, user and pool,
 * signs it, stores the Retrofit call and immediately runs loadData. loadData enqueues a clone of
 * the stored call, so it can resend that request without rebuilding it.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.HlGoldEggGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HlGoldEggGetController extends BaseController<HlGoldEggGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int poolId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.hl.gold.egg.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // poolId is signed along with userId, so both must be in the map before the sign is
        // computed.
        mParams.put("poolId", poolId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hlGoldEggGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Relies on setParams having set mResponseCallBack; calling loadData alone resends the
        // last pool's request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HlGoldEggGet>() {
            @Override
            public void onResponse(Response<HlGoldEggGet> response, Retrofit retrofit) {
                // Non-success HTTP responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A throwable whose message fails StringUtils.notEmpty is not reported.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
