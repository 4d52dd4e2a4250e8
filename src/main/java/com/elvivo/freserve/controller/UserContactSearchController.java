/*
 * Searches the contact list page by page with signed "merchant.user.contact.search" requests that
 * carry a search key and the device position. onLoadRefresh puts the counter at 0 and onLoadMore
 * advances it. Both rebuild the shared map, sign it with mGoogleSc, store the call and call
 * loadData. loadData captures the page being sent, enqueues a clone of the call and passes the
 * result to the listener. A non-2xx status or a transport failure steps the counter back through
 * rollBackPage.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ContactSearch;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantUserContactSearchApi
 * 搜索通讯录
 */
public class UserContactSearchController extends BaseController<ContactSearch> {

    private HashMap<String, Object> mParams = new HashMap<>();

    //当前页数
    private int mCurrentPage = 0;

    /**
     * @param searchKey 搜索关键字
     */
    public void onLoadRefresh(String searchKey) {
        mParams.clear();
        resetParams(mParams);
        // Reset on every refresh, whatever pages were loaded before.
        mCurrentPage = 0;
        mParams.put("method", "merchant.user.contact.search");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        // Refresh and load-more send the same keys; only pages differs, and it is 0 here.
        mParams.put("searchKey", searchKey);

        String sign = "";
        try {
            // A signing IOException is printed and the request still goes out with an empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().contactSearch(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey) {
        mParams.clear();
        resetParams(mParams);
        // Advanced before building, so load-more after refresh asks for page 1; a failed request
        // steps it back.
        mCurrentPage++;
        mParams.put("method", "merchant.user.contact.search");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("searchKey", searchKey);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().contactSearch(mParams);
        loadData();
    }

    /**
     * Steps back only when the counter still matches the failed page and that page is above 0.
     * Example: after a refresh, a load-more sends pages=1 and fails, so the counter returns to 0
     * and the next load-more sends 1 again. A failed refresh leaves the counter at 0.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Taken before enqueue, so if an overlapping refresh or load-more moves the counter, this
        // call's failure does not undo that change.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ContactSearch>() {
            @Override
            public void onResponse(Response<ContactSearch> response, Retrofit retrofit) {
                if (mApiCallBack != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            mApiCallBack.onSuccess(response.body());
                        } else {
                            // A non-2xx status counts as a failed page, the same as a transport
                            // failure.
                            rollBackPage(requestedPage);
                            mApiCallBack.onFail(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                rollBackPage(requestedPage);
                // Failures without a message are dropped without any callback.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
