/*
 * Sends a signed "merchant.beauty.modify.working.display" request that sets the working and
 * display values for the logged-in user, and reports the result to mApiCallBack. setParams clears
 * and refills mParams, signs it, keeps the call in mResponseCallBack and sends it at once through
 * loadData.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BeautyModifyWorkingDisplay;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 修改工作/展示状态
 *
 */

public class WorkingDisplayController extends BaseController<BeautyModifyWorkingDisplay> {
    private HashMap<String, Object> mParams = new HashMap<>();


    public void setParams(int working,int display){
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.beauty.modify.working.display");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("working", working);
        mParams.put("display", display);
        // Signing happens after every other field is in the map and before "sign" itself is added;
        // on IOException the trace is printed and the request goes out anyway.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams,mGoogleSc,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().beautyModifyWorkingDisplay(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BeautyModifyWorkingDisplay>() {
            @Override
            public void onResponse(Response<BeautyModifyWorkingDisplay> response, Retrofit retrofit) {
                // Only successful responses are delivered. Other statuses are reported as failures.
                if (mApiCallBack != null && response!=null&&response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null) {
                    // A null response is also reported here, with an empty message, so the
                    // listener hears back from every response callback.
                    mApiCallBack.onFail(response != null ? response.message() : "");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures without a message are not passed on.
                if (mApiCallBack != null && t != null&& StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
