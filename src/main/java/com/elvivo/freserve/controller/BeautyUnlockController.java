/*
 * Unlocks a beauty user by id. setParams signs the map and stores the call, then calls loadData,
 * which enqueues a clone and delivers the body or an error message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BeautyUnlock;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：解除锁定美容师
 */
public class BeautyUnlockController extends BaseController<BeautyUnlock> {

    /**
     * Cleared at the start of each setParams.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 配置参数
     *
     * @param lockUserIds 解除锁定美容师ID
     */
    public void setParams(int lockUserIds) {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.beauty.unlock");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The argument named lockUserIds is sent under the key unlockUserIds.
        mParams.put("unlockUserIds", lockUserIds);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Put after signing, so the signature covers only the keys above; if signing threw, this
        // is the initial value.
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().beautyUnlock(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BeautyUnlock>() {
            @Override
            public void onResponse(Response<BeautyUnlock> response, Retrofit retrofit) {
                // onSuccess runs only for a successful response. Any other non-null response
                // passes its message to onFail, and a null response reports nothing.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure whose message StringUtils.notEmpty rejects is dropped.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
