/*
 * Fetches all authorized login accounts of the current user. setParams puts only method and userId
 * after resetParams, signs the map, stores the call and sends it through loadData. loadData's
 * clone-and-enqueue hands the body or error text to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.AuthInfoGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：获取所有授权登录号
 */
public class AuthInfoGetController extends BaseController<AuthInfoGet> {

    /**
     * Shared request map; clearing it first keeps an earlier request's keys out of the signature.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 参数配置
     */
    public void setParams() {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.auth.info.get");
        // userId is the int stored under the preferences key "token".
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        // Kept in mResponseCallBack so loadData can clone it for a later resend without rebuilding
        // the map.
        mResponseCallBack = CustomApplication.getRequestService().authInfoGet(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AuthInfoGet>() {
            @Override
            public void onResponse(Response<AuthInfoGet> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The failure ends silently when the Throwable is null, there is no listener, or
                // StringUtils.notEmpty rejects the message.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
