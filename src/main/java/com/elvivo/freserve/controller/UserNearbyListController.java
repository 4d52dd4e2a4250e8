/*
 * Loads the nearby-users list one page at a time around the current location, filtered by gender
 * and a time gap. onLoadRefresh resets paging and asks for page 0, while onLoadMore asks for the
 * page after mCurrentPage and adds a refreshId. Both store a signed call and run loadData.
 * loadData enqueues a clone, advances mCurrentPage only when a successful response answers the
 * next expected page, and forwards the result to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserNearbyList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserNearbyListController extends BaseController<UserNearbyList> {


    /**
     * Rebuilt by each load; loadData reads its "pages" entry to learn which page the pending
     * request asked for.
     */
    public HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page index of the last page loaded successfully; starts at 0.
     */
    private int mCurrentPage = 0;

    /*
     * 刷新
     * */
    public void onLoadRefresh(int gender, int timeGap) {
        // A refresh relies on this reset: the success check in loadData never moves the counter
        // for page 0, so it stays at 0.
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.nearby.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("gender", gender);
        mParams.put("timeGap", timeGap);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userNearbyList(mParams);
        loadData();
    }

    /*
     * 加载
     * */
    public void onLoadMore(int gender, int timeGap,int refreshId) {
        // Asks for the page after the last one loaded; the counter only advances on success. For
        // example, a refresh sends pages=0, then two successful load-mores send 1 and 2.
        int page = mCurrentPage + 1;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.nearby.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("refreshId", refreshId);
        mParams.put("pages", page);
        mParams.put("gender", gender);
        mParams.put("timeGap", timeGap);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userNearbyList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        // The page is captured now, so the callback checks the page this request asked for even if
        // a later load rebuilds mParams before the reply arrives.
        final Object page = mParams.get("pages");
        mCloneResponseCallBack.enqueue(new Callback<UserNearbyList>() {
            @Override
            public void onResponse(Response<UserNearbyList> response, Retrofit retrofit) {
                // Two load-mores sent before either returns ask for the same page. With
                // mCurrentPage at 2 both send 3: the first success sets 3, the second sees 3 != 4
                // and leaves it, so the counter never skips ahead.
                if (response != null && response.isSuccess() && page instanceof Integer && (Integer) page == mCurrentPage + 1) {
                    mCurrentPage = (Integer) page;
                }
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
