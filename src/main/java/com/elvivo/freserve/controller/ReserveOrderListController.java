/*
 * Loads the reservation order list a page at a time through merchant.reserve.order.list.
 * onLoadRefresh restarts at page 0, while onLoadMore advances mCurrentPage and also sends a
 * refreshId. Both sign the map, build the call and run loadData. loadData records which page the
 * request was for, so that a failed load can step mCurrentPage back, and reports the
 * ReserveOrderList body or an error to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderListController extends BaseController<ReserveOrderList> {

    /**
     * Index of the last requested page, starting at 0. It is advanced before a request is sent and
     * rolled back if that request fails.
     */
    private int mCurrentPage;
    private HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh() {
        // Refresh always requests page 0 without a refreshId.
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderList(mParams);
        loadData();
    }

    public void onLoadMore(int refreshId) {

        // The page is advanced before sending. Example: after a refresh at page 0, the first
        // onLoadMore requests page 1.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderList(mParams);
        loadData();
    }

    /**
     * Steps back only if no other load has changed the page since this request started and the
     * page is above 0. Example: a failed request for page 2 with mCurrentPage still 2 leaves it at
     * 1, so the next onLoadMore asks for page 2 again. A failed page 0 is never decremented.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured before the asynchronous call so the callback can tell whether a newer refresh
        // or load-more has moved mCurrentPage in the meantime.
        final int requestedPage = mCurrentPage;

        // A Retrofit call runs once, so each load enqueues a clone of the stored call.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderList>() {
            @Override
            public void onResponse(Response<ReserveOrderList> response, Retrofit retrofit) {

                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    // On an HTTP error the page is rolled back only when a listener is set and the
                    // response is non-null.
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure always rolls back, before and independent of the listener
                // check.
                rollBackPage(requestedPage);

                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });
    }
}
