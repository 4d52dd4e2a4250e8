/*
 * Pages through the comments of one dynamic with signed merchant.dynamic.comment.list requests and
 * reports each page to the registered API callback. onLoadRefresh resets to page 0 and sends
 * dynamicCommentId 0. onLoadMore advances the page and passes the caller's dynamicCommentId.
 * loadData captures the requested page so that failures can roll the counter back.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicCommentList;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicCommentListController extends BaseController<DynamicCommentList> {
	private HashMap<String, Object> mParams = new HashMap<>();
	/**
	 * Zero-based page of the most recent request. It is shared by both load methods and by the
	 * callbacks.
	 */
	private int mCurrentPage;

	public void onLoadRefresh(int dynamicId) {
		mParams.clear();
		resetParams(mParams);
		mCurrentPage = 0;
		mParams.put("method", "merchant.dynamic.comment.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("dynamicId", dynamicId);
		mParams.put("pages", mCurrentPage);
		// The first page sends 0 for dynamicCommentId, while follow-up pages send the caller's
		// value.
		mParams.put("dynamicCommentId", 0);
		String sign = "";
		try {
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicCommentGetList(mParams);
		loadData();
	}

	public void onLoadMore(int dynamicId, int dynamicCommentId) {
		mParams.clear();
		resetParams(mParams);
		// The page advances before the request is built, so rollBackPage has to undo it when that
		// request fails.
		mCurrentPage++;
		mParams.put("method", "merchant.dynamic.comment.list");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("dynamicId", dynamicId);
		mParams.put("pages", mCurrentPage);
		mParams.put("dynamicCommentId", dynamicCommentId);
		String sign = "";
		try {
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicCommentGetList(mParams);
		loadData();
	}

	/**
	 * Decrements only while mCurrentPage still equals the failed request's page and that page is
	 * above 0. For example, if page 3 fails while the counter is still 3, it becomes 2 and the
	 * next onLoadMore retries page 3. A refresh in between leaves the counter at 0.
	 */
	private void rollBackPage(int requestedPage) {
		if (mCurrentPage == requestedPage && requestedPage > 0) {
			mCurrentPage--;
		}
	}

	@Override
	public void loadData() {
		// Taken before enqueueing so that each callback judges its own request's page, not a page
		// changed by a later call.
		final int requestedPage = mCurrentPage;
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<DynamicCommentList>() {
			@Override
			public void onResponse(Response<DynamicCommentList> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// A non-success response rolls the page back only when a callback is
					// registered; onFailure rolls back regardless.
					rollBackPage(requestedPage);
					mApiCallBack.onFail(response.message());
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
