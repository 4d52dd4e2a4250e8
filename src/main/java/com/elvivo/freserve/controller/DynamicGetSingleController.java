/*
 * Fetches a single dynamic through a signed merchant.dynamic.get.single request that also carries
 * longitude and latitude, and reports the result to the registered API callback. setParams builds
 * and signs the map, stores the call and runs loadData. loadData enqueues a clone of that call, so
 * calling it again resends the same request.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicGetSingle;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicGetSingleController extends BaseController<DynamicGetSingle> {
	public HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(int dynamicId) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.dynamic.get.single");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		// These coordinates are inherited fields, sent as they stand when setParams runs.
		mParams.put("longitude", mLongitude);
		mParams.put("latitude", mLatitude);
		mParams.put("dynamicId", dynamicId);
		String sign = "";
		try {
			// The map is signed before sign is put in. An IOException prints its trace and leaves
			// sign at the initial value.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicGetSingle(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		// The stored call is cloned because a Retrofit call can be executed only once.
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<DynamicGetSingle>() {
			@Override
			public void onResponse(Response<DynamicGetSingle> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// A null response reaches neither branch and is ignored.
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
