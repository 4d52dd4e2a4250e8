/*
 * Binds or logs in through a third party identified by a flag and a bind type. setParams builds
 * and signs the request map, stores the call and sends it at once through loadData. loadData
 * enqueues a clone and passes the body or an error message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.AuthBind;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：绑定/登录第三方
 */
public class AuthBindController extends BaseController<AuthBind> {

    /**
     * Reused request map, emptied at the start of each setParams.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 参数配置
     *
     * @param flag 第三方唯一标识
     * @param type 绑定类型
     */
    public void setParams(String flag, int type) {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.auth.bind");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("flag", flag);
        mParams.put("type", type);

        // The signature covers every key put so far but not "sign" itself, so any new request key
        // must be added above this step.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().authBind(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AuthBind>() {
            // With a null response or no listener, neither callback runs.
            @Override
            public void onResponse(Response<AuthBind> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    // A failure whose message StringUtils.notEmpty rejects produces no callback,
                    // so the caller hears nothing.
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
