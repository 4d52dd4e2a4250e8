/*
 * Pages through the fans list with signed "merchant.user.fans.list" requests that use a search key
 * and the device position. onLoadRefresh restarts at page 0, and onLoadMore increments the counter
 * and adds modifyTime to the request. Each builds the shared map from empty, signs it with
 * mGoogleSc, adds the sign, stores the call and runs loadData. loadData remembers the page sent
 * and enqueues a clone of the call. Successful bodies go to onSuccess. Non-2xx responses and
 * transport failures go to onFail and undo the page step through rollBackPage.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserFansList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserFansListController extends BaseController<UserFansList> {
    private HashMap<String, Object> mParams = new HashMap<>();

    //当前页数
    private int mCurrentPage;

    /**
     * @param searchKey 搜索关键字
     */
    public void onLoadRefresh(String searchKey) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.fans.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("searchKey", searchKey);

        String sign = "";
        // On IOException the trace is printed and the request is sent with an empty sign.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userFansList(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey, String modifyTime) {
        // Rolled back if the request fails, so the next call asks for the same page again.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.fans.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("searchKey", searchKey);
        // Only load-more carries modifyTime; the refresh request does not.
        mParams.put("modifyTime", modifyTime);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userFansList(mParams);
        loadData();
    }

    /**
     * Steps back only when the counter is still the failed page and that page is above 0. Example:
     * a load-more for page 4 fails while the counter is 4, so it becomes 3 and the next load-more
     * asks for 4 again. If a refresh reset it to 0 first, the failure for page 4 leaves it at 0.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured at enqueue time, so a callback that arrives later compares against the page
        // this request carried.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserFansList>() {
            @Override
            public void onResponse(Response<UserFansList> response, Retrofit retrofit) {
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
                // Runs before the listener check, so the counter is restored even with no listener
                // set.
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
