/*
 * Loads the scene list near the device position, page by page, with signed "merchant.scene.list"
 * requests. onLoadRefresh resets the page counter to 0, and onLoadMore advances it and also sends
 * a sceneId. Both rebuild the shared map, sign it with mGoogleSc, store the call and call
 * loadData. loadData records which page it sent and enqueues a clone of the call. On a non-2xx
 * status or a transport failure, rollBackPage steps the counter back so the same page is asked for
 * next, while a success leaves it advanced.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.SceneList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantSceneListApi
 * 据用户的经纬度获取场景
 */
public class SceneListController extends BaseController<SceneList> {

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
        mParams.put("method", "merchant.scene.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // The inherited position fields are read at call time, so each request carries whatever
        // position they hold at that moment.
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        mParams.put("searchKey", searchKey);
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().sceneList(mParams);
        loadData();
    }

    public void onLoadMore(String searchKey, int sceneId) {
        // Advanced before the request and rolled back on failure, so the first load-more asks
        // for page 1 and a failed page is asked for again.
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.scene.list");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);
        // Only load-more sends sceneId; the refresh request leaves it out.
        mParams.put("sceneId", sceneId);
        mParams.put("searchKey", searchKey);
        mParams.put("pages", mCurrentPage);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().sceneList(mParams);
        loadData();
    }

    /**
     * Steps back only if the counter still equals the failed page and that page is above 0.
     * Example: a load-more asks for page 2 and fails, so the counter goes from 2 to 1. If a
     * refresh had set the counter to 0 before that failure arrived, 0 differs from 2 and nothing
     * changes. A failed refresh asks for page 0, so the counter never goes to -1.
     */
    private void rollBackPage(int requestedPage) {
        if (mCurrentPage == requestedPage && requestedPage > 0) {
            mCurrentPage--;
        }
    }

    @Override
    public void loadData() {
        // Captured when the request is enqueued. The callback then compares against the page this
        // request carried, not whatever the counter holds later.
        final int requestedPage = mCurrentPage;
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SceneList>() {
            @Override
            public void onResponse(Response<SceneList> response, Retrofit retrofit1) {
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
                // This runs before the listener check, so the counter is restored even when no
                // listener is set.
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
