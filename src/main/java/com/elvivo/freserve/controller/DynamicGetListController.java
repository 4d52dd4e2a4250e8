/*
 * Loads the list of dynamics page by page with signed merchant.dynamic.get.list requests that
 * carry the current longitude and latitude, then passes each page to the registered API callback.
 * onLoadRefresh starts at page 0, and onLoadMore advances the page and adds refreshId. loadData
 * remembers which page it requested so that a failure can step mCurrentPage back.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicGetList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicGetListController extends BaseController<DynamicGetList> {
	private HashMap<String, Object> mParams = new HashMap<>();
	/**
	 * Zero-based page of the latest request, advanced by onLoadMore before sending.
	 */
	private int mCurrentPage;

	public void onLoadRefresh() {
		mCurrentPage = 0;
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.dynamic.get.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		// mLongitude and mLatitude are inherited fields, sent with whatever values they hold when
		// the request is built.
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
		mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);
		loadData();
	}

	public void onLoadMore(int refreshId) {
		mCurrentPage++;
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.dynamic.get.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("longitude", mLongitude);
		mParams.put("latitude", mLatitude);
		mParams.put("pages", mCurrentPage);
		// refreshId is sent only with follow-up pages, never with the first.
		mParams.put("refreshId", refreshId);
		String sign = "";
		try {
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);
		loadData();
	}

	/**
	 * Steps back only if no newer request has moved the counter and the page is above 0. For
	 * example, a failed page 1 with the counter still at 1 returns it to 0, so the next onLoadMore
	 * requests page 1 again. A failure of page 0 changes nothing.
	 */
	private void rollBackPage(int requestedPage) {
		if (mCurrentPage == requestedPage && requestedPage > 0) {
			mCurrentPage--;
		}
	}

	@Override
	public void loadData() {
		// Captured per request so that each callback compares against the page it actually asked
		// for.
		final int requestedPage = mCurrentPage;
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<DynamicGetList>() {
			@Override
			public void onResponse(Response<DynamicGetList> response, Retrofit retrofit) {
				// A non-success response steps the page back and calls onFail.
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// This rollback runs only when a callback is registered and the response is
					// non-null.
					rollBackPage(requestedPage);
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				// A transport failure rolls the page back even when no callback is registered or
				// the message is empty.
				rollBackPage(requestedPage);
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
