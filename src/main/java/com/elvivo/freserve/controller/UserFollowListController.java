/*
 * Pages through the follow list with signed "merchant.user.follow.list" requests built from a
 * search key, the device position and the user id from the "token" preference. onLoadRefresh asks
 * for page 0, and onLoadMore asks for the next page and adds modifyTime. Both rebuild the shared
 * map from empty, sign it with mGoogleSc, store the call and call loadData. loadData records the
 * page being sent and enqueues a clone of the stored call. A 2xx body goes to onSuccess. Other
 * statuses and transport failures go to onFail and step the counter back through rollBackPage.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserFollowList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantUserFollowListApi
 * 获取关注列表
 */
public class UserFollowListController extends BaseController<UserFollowList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    //当前页数
    private int mCurrentPage;

    /**
     * @param searchKey 搜索关键字
     */
    public void onLoadRefresh(String searchKey) {
        // Set before the map is built, so this request always sends pages=0.
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.follow.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("searchKey", searchKey);

        String sign = "";
        // A signing IOException is printed, and the request proceeds with an empty sign.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userFollowList(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey, String modifyTime) {
        // Rolled back if the request later fails, so repeating a failed load-more requests the
        // same page again.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.follow.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("searchKey", searchKey);
        // modifyTime is sent only on load-more.
        mParams.put("modifyTime", modifyTime);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userFollowList(mParams);
        loadData();
    }

    /**
     * Steps back only if the counter still equals the failed page and that page is above 0.
     * Example: the counter is 1 and a load-more for page 2 fails, so it returns to 1. If a refresh
     * had set it to 0 meanwhile, 0 differs from 2 and it stays at 0. A failed refresh never makes
     * it negative.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Fixed when the request is enqueued, so an overlapping call that moves the counter is not
        // undone by this request's failure.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserFollowList>() {
            @Override
            public void onResponse(Response<UserFollowList> response, Retrofit retrofit) {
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
                // Rolled back before the listener check, so a transport failure restores the
                // counter even when no listener is set.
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
