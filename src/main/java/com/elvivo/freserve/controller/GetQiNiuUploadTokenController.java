/*
 * Fetches an upload token for the stored user, sending both the stored token id and the stored
 * phone. Unlike the setParams-driven controllers, loadData itself rebuilds and signs the map and
 * creates a new call. Each call to loadData is therefore a complete, freshly signed request that
 * needs no earlier setup.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.GetQiNiuUploadToken;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetQiNiuUploadTokenController extends BaseController<GetQiNiuUploadToken> {


    private HashMap<String, Object> mParams = new HashMap<>();

    @Override
    public void loadData() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.get.qi.niu.upload.token");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // userId and phone are both read from shared preferences at call time, so each request
        // uses the values currently stored.
        mParams.put("phone", mSharedPreferencesUtils.getString("phone"));
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().getUploadToken(mParams);
        // mResponseCallBack is replaced on every loadData, and only its clone is enqueued.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<GetQiNiuUploadToken>() {
            @Override
            public void onResponse(Response<GetQiNiuUploadToken> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures whose message fails StringUtils.notEmpty produce no callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
