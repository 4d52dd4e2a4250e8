/*
 * Builds the signed "merchant.user.scene.list" request for one scene and loads it page by page,
 * passing the body or the error text to mApiCallBack. onLoadRefresh restarts at page 0. onLoadMore
 * moves to the next page and adds modifyTime. Both rebuild the shared mParams from scratch, sign
 * it, store the call in mResponseCallBack and start loadData. mCurrentPage holds the page last
 * asked for, and a failed request moves it back so that the same page is asked for again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserSceneList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserSceneListController extends BaseController<UserSceneList> {

    public HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Index of the most recently requested page; starts at 0 and is raised before each load-more
     * request.
     */
    private int mCurrentPage;

    /**
     * 下拉刷新
     * @param sceneId
     */
    public void onLoadRefresh(int sceneId) {
        mCurrentPage = 0;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.scene.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("sceneId", sceneId);
        mParams.put("longitude",mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        // The signature is computed from the map as filled so far, so it goes in under "sign" only
        // after every other parameter; if signing throws, the trace is printed and the request is
        // still sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams,mGoogleSc,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userSceneList(mParams);
        loadData();
    }

    /**
     * 上拉加载
     * @param sceneId
     * @param modifyTime
     */
    public void onLoadMore(int sceneId,String modifyTime) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.scene.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("sceneId", sceneId);
        mParams.put("longitude",mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("pages", mCurrentPage);
        mParams.put("modifyTime", modifyTime);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams,mGoogleSc,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userSceneList(mParams);
        loadData();
    }


    private void rollBackPage(int requestedPage) {
        // Only undoes the page if nothing has changed mCurrentPage since the request: a load-more
        // for page 2 that fails while mCurrentPage is still 2 drops it to 1, so the next load-more
        // asks for 2 again; if a refresh reset it to 0 meanwhile, nothing changes, and page 0 is
        // never rolled back.
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured now because mCurrentPage can change before the asynchronous callback runs.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserSceneList>() {
            @Override
            public void onResponse(Response<UserSceneList> response, Retrofit retrofit) {
                // Only successful HTTP responses reach onSuccess. Other statuses reach onFail.
                if (mApiCallBack != null && response!=null&&response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response!=null) {
                    rollBackPage(requestedPage);
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The page is rolled back even when no listener is set; the listener hears only of
                // throwables with a non-empty message.
                rollBackPage(requestedPage);
                if (mApiCallBack != null && t != null&& StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
