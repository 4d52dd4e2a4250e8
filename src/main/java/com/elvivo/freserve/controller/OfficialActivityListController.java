/*
 * Pages through the official activity list for the stored user and passes each page to the base
 * controller's listener. onLoadRefresh restarts at page 0 and onLoadMore advances the shared
 * mCurrentPage counter, and both rebuild, sign and send the request through loadData. loadData
 * remembers which page each request asked for, so a failed request can undo its page increment
 * through rollBackPage.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.OfficialActivityList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OfficialActivityListController extends BaseController<OfficialActivityList> {

    private HashMap<String, Object> mParams;
    /**
     * Zero-based page of the latest request sent; it starts at 0 and goes down only through
     * rollBackPage.
     */
    private int mCurrentPage;

    public OfficialActivityListController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void onLoadRefresh() {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.official.activity.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().officialActivityList(mParams);
        loadData();
    }

    /**
     * Advances the page before building the request, and also sends the caller's refreshId, which
     * a refresh does not.
     */
    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.official.activity.list");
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

        mResponseCallBack = CustomApplication.getRequestService().officialActivityList(mParams);
        loadData();
    }

    /**
     * Steps back only if no later refresh or load-more has moved the counter and the page is above
     * 0. For example, a failed request for page 2 leaves mCurrentPage at 1, so the next load-more
     * asks for 2 again, while a failure arriving after a refresh has reset the counter to 0
     * changes nothing.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured before enqueueing because the callback runs later, after mCurrentPage may have
        // changed.
        final int requestedPage = mCurrentPage;
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<OfficialActivityList>() {

            @Override
            public void onResponse(Response<OfficialActivityList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Rollback happens here even when no listener is set.
                rollBackPage(requestedPage);
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
