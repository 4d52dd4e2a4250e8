/*
 * Locks a single beauty user by id for the current user. setParams puts that id under
 * "lockUserIds", signs the map, stores the call and sends it through loadData. loadData enqueues a
 * clone and reports the body or an error message to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BeautyLock;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：锁定美容师
 */
public class BeautyLockController extends BaseController<BeautyLock> {

    /**
     * Reused map, cleared first so the signed set holds only this request's keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 配置参数
     *
     * @param lockUserIds 锁定美容师ID
     */
    public void setParams(int lockUserIds) {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.beauty.lock");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // One int id goes out under the plural key lockUserIds.
        mParams.put("lockUserIds", lockUserIds);

        // The signature comes from the map as it stands here; "sign" is put afterwards, so it is
        // not signed. On IOException the trace is printed and the initial value is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().beautyLock(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BeautyLock>() {
            @Override
            public void onResponse(Response<BeautyLock> response, Retrofit retrofit) {
                // An unsuccessful response reaches onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Nothing is reported when there is no listener or the exception message fails
                // StringUtils.notEmpty.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
