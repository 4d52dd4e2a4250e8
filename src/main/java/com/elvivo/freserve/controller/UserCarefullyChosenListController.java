/*
 * Pages through the chosen-user list with signed "merchant.user.carefully.chosen.list" requests,
 * filtered by address, search key and gender, plus the device position. onLoadRefresh restarts at
 * page 0, and onLoadMore advances the counter and adds modifyTime. Each builds the shared map from
 * empty, signs it with mGoogleSc, stores the call and calls loadData. loadData notes the page
 * sent, enqueues a clone of the call and forwards the outcome to the listener. A failed request
 * steps the counter back through rollBackPage, so the same page can be asked for again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserCarefullyChosenList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantUserCarefullyChosenListApi
 * 获取精选用户列表
 */
public class UserCarefullyChosenListController extends BaseController<UserCarefullyChosenList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    //当前页数
    private int mCurrentPage;

    /**
     * @param address   位置
     * @param searchKey 关键字
     * @param gender    性别
     */
    public void onLoadRefresh(String address, String searchKey, int gender) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.carefully.chosen.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);

        // Refresh always sends pages=0, whatever was loaded before.
        mParams.put("pages", mCurrentPage);
        mParams.put("address", address);
        mParams.put("searchKey", searchKey);
        mParams.put("gender", gender);

        String sign = "";
        // An IOException while signing is printed, and the request proceeds with an empty sign.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userCarefullyChosenList(mParams);
        loadData();
    }

    public void onLoadMore(String address, String searchKey, int gender, String modifyTime) {
        // Incremented before building the request: after a refresh the first load-more sends
        // pages=1. The counter is stepped back on failure.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.carefully.chosen.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("address", address);
        mParams.put("searchKey", searchKey);
        mParams.put("gender", gender);
        // modifyTime is sent only on load-more; refresh leaves it out.
        mParams.put("modifyTime", modifyTime);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userCarefullyChosenList(mParams);
        loadData();
    }

    /**
     * Undoes the load-more increment only when no other call has moved the counter since. Example:
     * page 3 fails with the counter still at 3, so it drops to 2. If a refresh had reset it to 0
     * meanwhile, it stays at 0. Page 0 is never rolled back.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Fixed at enqueue time, so a late callback rolls back only the page it asked for.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserCarefullyChosenList>() {
            @Override
            public void onResponse(Response<UserCarefullyChosenList> response, Retrofit retrofit1) {
                // Failures without a message reach neither callback.
                if (mApiCallBack != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            mApiCallBack.onSuccess(response.body());
                        } else {
                            rollBackPage(requestedPage);
                            mApiCallBack.onFail(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The rollback runs before the listener check, so a transport failure restores the
                // counter whether or not a listener is set.
                rollBackPage(requestedPage);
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
