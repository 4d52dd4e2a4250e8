/*
 * Pages through another user's posts near the current location, keeping the page index in
 * mCurrentPage. onLoadRefresh restarts at page 0, and onLoadMore moves on one page and adds
 * refreshId. Both methods rebuild and sign the shared map, store the call and run loadData.
 * loadData remembers which page it asked for and, on failure, steps the counter back so the next
 * load-more requests that page again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicUserList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicUserListController extends BaseController<DynamicUserList> {

    public HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page index of the most recent request: 0 after a refresh, raised by each load-more and
     * lowered only through rollBackPage.
     */
    private int mCurrentPage;

    public void onLoadRefresh(int targetUserId) {
        // The counter is reset before the map is built, so the signed pages value and the counter
        // agree on 0.
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.dynamic.user.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicUserList(mParams);
        loadData();
    }

    public void onLoadMore(int targetUserId, int refreshId) {
        // Incremented before the params are built: a refresh sends 0, then load-mores send 1, 2,
        // 3. A failed request steps the counter back.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.dynamic.user.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        // Only load-more requests carry refreshId; refresh requests do not send it.
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicUserList(mParams);
        loadData();
    }

    /**
     * Undoes a load-more's increment only when no newer request has moved the counter and the page
     * is above 0. For example, if load-more for page 2 fails while the counter is still 2, the
     * counter drops to 1 and the next load-more asks for 2 again. If a refresh has already reset
     * the counter to 0, that late failure leaves it at 0.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured when the call is enqueued, so the callbacks compare against the page this
        // request sent, not whatever the counter holds when they run.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicUserList>() {
            @Override
            public void onResponse(Response<DynamicUserList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Rollback here needs both mApiCallBack and response to be non-null, while
                    // onFailure below rolls back whether or not a callback is set.
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                rollBackPage(requestedPage);
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
