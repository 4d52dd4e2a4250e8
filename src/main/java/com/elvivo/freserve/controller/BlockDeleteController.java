/*
 * Sends one signed merchant.block.delete request for a target user and reports the result to the
 * registered API callback. setParams builds and signs the parameter map, stores the call in
 * mResponseCallBack and then calls loadData. loadData enqueues a copy of that call, so calling it
 * again resends the same request.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.BlockDelete;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BlockDeleteController extends BaseController<BlockDelete> {
	public HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(int targetUserId) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.block.delete");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("targetUserId", targetUserId);
		String sign = "";
		try {
			// The signature is computed over every entry put so far, including those added by
			// resetParams, but not over sign, which is added afterwards. On IOException the trace
			// is printed and the request goes out with the initial sign value.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().blockDelete(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		// A Retrofit call can run only once, so a clone is enqueued and the stored call stays
		// available for later sends.
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<BlockDelete>() {
			@Override
			public void onResponse(Response<BlockDelete> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				// A transport failure whose message is null or empty reaches no callback at all.
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
