/*
 * Sends a signed "merchant.capital.account.safety.code.check" request for one safety code and
 * reports the outcome to the listener. setParams rebuilds the shared map from empty, adds the user
 * id from the "token" preference and the code, then signs the map with mGoogleSc. It stores the
 * resulting call and starts it through loadData, which enqueues a clone. A 2xx response gives
 * onSuccess with the body, and any other status gives onFail with the status message.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.SafetyCodeCheck;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantCapitalAccountSafetyCodeCheckApi
 * 校验安全码
 */
public class SafetyCodeCheckController extends BaseController<SafetyCodeCheck> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * @param safetyCode 安全码
     */
    public void setParams(String safetyCode) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.capital.account.safety.code.check");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("safetyCode", safetyCode);

        String sign = "";
        // On IOException the trace is printed and the request is sent with the empty sign.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().safetyCodeCheck(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        // Cloning leaves the stored call unexecuted, so a later loadData can resend the same
        // signed request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SafetyCodeCheck>() {
            @Override
            public void onResponse(Response<SafetyCodeCheck> response, Retrofit retrofit) {
                // With no listener set, or with a null response, the result is ignored.
                if (mApiCallBack != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            mApiCallBack.onSuccess(response.body());
                        } else {
                            mApiCallBack.onFail(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure without a message is dropped.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
