/*
 * Builds and sends signed requests for a paged list of capital account detail records, and tracks
 * the page number between calls. onLoadRefresh resets the page to 0, and onLoadMore advances it
 * and adds a refreshId. Both fill mParams, sign it, store the call and run loadData. loadData
 * enqueues a clone of that call and remembers which page it asked for, so a failure can undo the
 * advance through rollBackPage. Results and failures go to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.CapitalAccountDetailGetList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：获取资金账户流水详情列表
 */
public class AccountDetailGetListController extends BaseController<CapitalAccountDetailGetList> {

    /**
     * One request map is reused by every call; each builder clears it first, so no key from an
     * earlier refresh or load-more remains.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Page most recently requested: 0 after a refresh, and one higher for each load-more that has
     * not been rolled back.
     */
    private int mCurrentPage;

    /**
     * 初始化加载数据/下拉刷新
     *
     * @param type 需要获取流水详情的类型
     */
    public void onLoadRefresh(int type) {
        mCurrentPage = 0;
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.capital.account.detail.get.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("type", type);
        mParams.put("pages", mCurrentPage);

        // The signature is computed over the map before "sign" is put, so it never covers itself;
        // if signing throws, the trace is printed and the initial value is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().capitalAccountDetailGetList(mParams);
        loadData();
    }

    /**
     * 上拉加载更多
     *
     * @param type      需要获取流水详情的类型
     * @param refreshId 需要获取流水详情起始ID
     */
    public void onLoadMore(int type, int refreshId) {
        // The page advances before the request is built; a failed request steps it back.
        mCurrentPage++;
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.capital.account.detail.get.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("type", type);
        mParams.put("refreshId", refreshId);
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().capitalAccountDetailGetList(mParams);
        loadData();
    }

    /**
     * Steps the page back by one only if no later request has moved it and it is above 0. Example:
     * a load-more to page 2 fails while the page is still 2, so it returns to 1. If another
     * load-more had already made it 3, it stays 3. A failed refresh at page 0 stays 0.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Captured now because mCurrentPage may change before the callback runs.
        final int requestedPage = mCurrentPage;
        // A Retrofit call runs only once, so a clone is enqueued and the stored call stays
        // reusable.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CapitalAccountDetailGetList>() {
            @Override
            public void onResponse(Response<CapitalAccountDetailGetList> response, Retrofit retrofit) {
                // Non-2xx responses step the page back and reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // This rollback runs before, and apart from, the listener check, so the page steps
                // back even when there is no listener.
                rollBackPage(requestedPage);
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage()))
                    mApiCallBack.onFail(t.getMessage());
            }
        });
    }
}
