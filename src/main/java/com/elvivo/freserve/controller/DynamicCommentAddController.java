/*
 * Posts a comment on a dynamic through one signed merchant.dynamic.comment.add request and reports
 * the result to the registered API callback. setParams puts dynamicId, content and
 * beenCommentUserId next to method and userId, signs the map, stores the call and runs loadData.
 * loadData enqueues a clone so the stored call can be reused.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicCommentAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicCommentAddController extends BaseController<DynamicCommentAdd> {
	private HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(int dynamicId, String content, int beenCommentUserId) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.dynamic.comment.add");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("dynamicId", dynamicId);
		// content is placed in the map as given; this class neither trims nor checks it for length
		// or null.
		mParams.put("content", content);
		mParams.put("beenCommentUserId", beenCommentUserId);
		String sign = "";
		try {
			// The signature is taken before sign is added, so the signature does not cover that
			// key. An IOException leaves sign at its initial value.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicCommentAdd(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		// A Retrofit call can execute only once, so the stored call is cloned before enqueueing.
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<DynamicCommentAdd>() {
			@Override
			public void onResponse(Response<DynamicCommentAdd> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					// Throwables with a null or empty message produce no callback.
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
