/*
 * Loads the banner image list. All request building happens inside loadData. It clears the map,
 * fills it with the method key, signs it and creates the call. It then enqueues a clone whose
 * outcome goes to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BannerGetList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：获取Banner图列表
 */
public class BannerGetListController extends BaseController<BannerGetList> {

    /**
     * Rebuilt from scratch on every loadData, so each load sends a freshly signed request.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 初始化加载数据
     */
    @Override
    public void loadData() {
        mParams.clear();
        resetParams(mParams);
        // No userId key is put here, unlike the requests made for a particular user.
        mParams.put("method", "merchant.banner.get.list");

        // The sign covers resetParams' keys plus method; on IOException the trace is printed and
        // the initial value is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().bannerGetList(mParams);

        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BannerGetList>() {
            @Override
            public void onResponse(Response<BannerGetList> response, Retrofit retrofit) {
                // Non-2xx responses call onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The failure is dropped when there is no listener, no Throwable, or a message
                // StringUtils.notEmpty rejects.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
