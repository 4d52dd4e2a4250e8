/*
 * Builds one signed "merchant.reserve.scene" request and passes the result to the listener.
 * setParam empties the shared map, calls resetParams on it, adds the user id read from the "token"
 * preference and the reservation fields, signs the map with mGoogleSc, stores the resulting call
 * and then calls loadData. loadData enqueues a clone of that stored call. A 2xx response sends the
 * body to onSuccess and any other status sends the status message to onFail. setParam must run
 * first, because loadData uses the call it stores.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveScene;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantReserveSceneApi
 */
public class ReserveSceneController extends BaseController<ReserveScene> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * @param startTime 开始时间
     * @param peopleIn  peopleIn
     * @param nickName  用户昵称
     * @param phone     手机号码
     * @param reserveId 预定Id（为0时不传）
     * @param sceneId   场景Id（为0时不传）
     */
    public void setParam(String startTime, String peopleIn, String nickName, String phone, int reserveId, int sceneId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.scene");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("startTime", startTime);
        mParams.put("peopleIn", peopleIn);
        mParams.put("nickName", nickName);
        mParams.put("phone", phone);
        // Zero means the id was not given. With reserveId 0 and sceneId 5, only sceneId is put in
        // the map.
        if (reserveId != 0)
            mParams.put("reserveId", reserveId);
        if (sceneId != 0)
            mParams.put("sceneId", sceneId);

        String sign = "";
        // If signing throws IOException, the stack trace is printed and the request still goes out
        // with an empty sign.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is put after signing, so the sign is not in the map it was computed from. Any key
        // added after this line would also be missing from that input.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveScene(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can be executed only once. Enqueuing a clone keeps the stored call
        // unused, so loadData can be called again to resend the same request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<ReserveScene>() {
            @Override
            public void onResponse(Response<ReserveScene> response, Retrofit retrofit) {
                if (mApiCallBack != null) {
                    if (response != null) {
                        // Non-success responses reach onFail.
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
                if (mApiCallBack != null) {
                    if (t != null) {
                        if (StringUtils.notEmpty(t.getMessage())) {
                            mApiCallBack.onFail(t.getMessage());
                        }
                    }
                }
            }
        });
    }
}
