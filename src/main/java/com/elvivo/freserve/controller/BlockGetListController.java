/*
 * Loads the block list page by page through signed merchant.block.get.list requests and passes
 * each result to the registered API callback. onLoadRefresh restarts at page 0, and onLoadMore
 * first advances mCurrentPage and also sends refreshId. Both store the call and invoke loadData.
 * loadData records the page it asks for, so a failed request can move the page counter back.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BlockGetList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BlockGetListController extends BaseController<BlockGetList> {
	public HashMap<String, Object> mParams = new HashMap<>();
	/**
	 * Zero-based page number of the latest request. onLoadMore advances it before the request is
	 * built, not after the request succeeds.
	 */
	private int mCurrentPage;

	public void onLoadRefresh() {
		mCurrentPage = 0;
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.block.get.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("pages", mCurrentPage);
		String sign = "";
		try {
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().blockGetList(mParams);
		loadData();
	}

	public void onLoadMore(int refreshId) {
		mCurrentPage++;
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.block.get.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("pages", mCurrentPage);
		// Only follow-up pages carry refreshId; the refresh request never sends it.
		mParams.put("refreshId", refreshId);
		String sign = "";
		try {
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().blockGetList(mParams);
		loadData();
	}

	/**
	 * Undoes a failed request's increment only while mCurrentPage still equals that request's page
	 * and is above 0. For example, if page 2 fails while the counter is still 2, it drops to 1 and
	 * the next onLoadMore asks for page 2 again. If a refresh reset the counter to 0 in the
	 * meantime, nothing changes.
	 */
	private void rollBackPage(int requestedPage) {
		if (mCurrentPage == requestedPage && requestedPage > 0) {
			mCurrentPage--;
		}
	}

	@Override
	public void loadData() {
		// Captured before enqueueing so the callbacks compare against this request's page rather
		// than whatever mCurrentPage holds when they run.
		final int requestedPage = mCurrentPage;
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<BlockGetList>() {
			@Override
			public void onResponse(Response<BlockGetList> response, Retrofit retrofit) {
				// A response that is not successful steps the page back and reaches onFail.
				if (null != response && response.isSuccess()) {
					if (null != mApiCallBack) {
						mApiCallBack.onSuccess(response.body());
					}
				} else {
					// The page steps back here even when no callback is registered. A null
					// response or a null message is reported as an empty string.
					rollBackPage(requestedPage);
					if (null != mApiCallBack) {
						mApiCallBack.onFail(null != response && null != response.message() ? response.message() : "");
					}
				}
			}
			@Override
			public void onFailure(Throwable t) {
				rollBackPage(requestedPage);
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
