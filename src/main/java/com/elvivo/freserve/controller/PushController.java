/*
 * Registers or updates the device's push id for the stored user via
 * merchant.push.device.add.or.update and hands the reply to the base controller's listener.
 * setParams builds and signs the map, creates the call and starts loadData, which enqueues a clone
 * of that call. Network errors with an empty or null message are not reported.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.PushDeviceAddOrUpdate;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 新增或更新设备推送Id
 * <p/>
 */
public class PushController extends BaseController<PushDeviceAddOrUpdate> {


    private HashMap<String, Object> mParams;

    public PushController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void setParams(String pushId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.push.device.add.or.update");
        // The token is read from the SharedPreferencesUtils singleton directly instead of from the
        // inherited mSharedPreferencesUtils field.
        mParams.put("userId", SharedPreferencesUtils.getInstance().getInt("token"));
        mParams.put("pushId", pushId);
        // The device type is fixed to ANDROID, and only pushId varies per call.
        mParams.put("deviceType", "ANDROID");

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Placed after signing so that sign is excluded from the signed entries.
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().pushDeviceAddOrUpdate(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A clone is sent so the stored call stays unused and loadData can resend the same
        // registration.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<PushDeviceAddOrUpdate>() {

            @Override
            public void onResponse(Response<PushDeviceAddOrUpdate> response, Retrofit retrofit) {
                // Only a 2xx reply reaches onSuccess; other status codes reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
