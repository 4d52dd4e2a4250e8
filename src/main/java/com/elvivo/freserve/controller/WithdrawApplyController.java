/*
 * Sends a signed "merchant.withdraw.apply" request for the logged-in user with an amount and a
 * safety code, and reports the outcome to mApiCallBack. setParams rebuilds mParams, signs it,
 * stores the call and sends it at once through loadData, so each setParams call issues one
 * request.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.WithdrawApply;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 发起提现
 */

public class WithdrawApplyController extends BaseController<WithdrawApply> {
    private HashMap<String, Object> mParams = new HashMap<>();
    public void setParams(int amount,String safetyCode){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.withdraw.apply");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("amount", amount);
        mParams.put("safetyCode", safetyCode);
        // The signature is taken from the map as filled so far, so "sign" is put only after every
        // other field; an IOException is printed and the request is still sent.
        String sign ="";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams,mGoogleSc,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().withdrawApply(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<WithdrawApply>() {
            @Override
            public void onResponse(Response<WithdrawApply> response, Retrofit retrofit) {
                // An unsuccessful status is reported through onFail.
                if (mApiCallBack != null && response!=null&&response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Throwables without a message are not reported.
                if (mApiCallBack != null && t != null&& StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
