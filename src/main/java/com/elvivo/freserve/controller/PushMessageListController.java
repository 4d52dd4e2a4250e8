/*
 * Pages through push messages for the stored user, always with messageType 0, and hands each page
 * to the base controller's listener. onLoadRefresh resets mCurrentPage to 0, and onLoadMore
 * increments it and adds a refreshId; both rebuild and sign the map before calling loadData. If a
 * request fails, loadData's callbacks pass the page that request asked for to rollBackPage, so
 * that page can be requested again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.PushMessageList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PushMessageListController extends BaseController<PushMessageList> {

    private HashMap<String, Object> mParams;
    /**
     * Shared by refresh, load-more and the asynchronous callbacks of loadData.
     */
    private int mCurrentPage;

    public PushMessageListController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void onLoadRefresh() {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.push.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("messageType", 0);
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().pushMessageList(mParams);
        loadData();
    }

    /**
     * Example: after a refresh sends page 0, two successful load-more calls send pages 1 and 2.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.push.message.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("messageType", 0);
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().pushMessageList(mParams);
        loadData();
    }

    /**
     * Decrements only when the counter still equals the failed request's page and that page is
     * above 0, so page 0 never drops to -1, and a stale failure after a newer refresh or load-more
     * leaves the counter alone.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Snapshot taken at send time; the callback compares it with mCurrentPage later.
        final int requestedPage = mCurrentPage;
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<PushMessageList>() {

            @Override
            public void onResponse(Response<PushMessageList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Rollback here needs both a listener and a non-null response, whereas
                    // onFailure rolls back unconditionally.
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                rollBackPage(requestedPage);
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
