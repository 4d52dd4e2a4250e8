/*
 * Requests one page of the beauty list for an order, near a location. onLoadRefresh takes the page
 * number from the caller, so paging state is kept outside this class. It adds userId, orderNo,
 * pages and the base class's mLongitude and mLatitude, signs the map, stores the call and runs
 * loadData. loadData enqueues a clone and reports to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BeautyList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：获取美容师列表
 */
public class BeautyListController extends BaseController<BeautyList> {

    /**
     * Cleared on each onLoadRefresh, so only the latest order and page are sent.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 初始化加载数据
     *
     * @param orderNo 订单号码
     * @param pages   页码
     */
    public void onLoadRefresh(String orderNo, int pages) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.beauty.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        // Coordinates are read from the base fields at build time, so the request carries whatever
        // values they hold at this call.
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", pages);

        // Signing sees all keys above but not "sign"; an IOException leaves the initial value in
        // place.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().beautyList(mParams);

        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<BeautyList>() {
            @Override
            public void onResponse(Response<BeautyList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // If the message is rejected, no onFail is called, and a caller waiting for a
                // result gets none.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
