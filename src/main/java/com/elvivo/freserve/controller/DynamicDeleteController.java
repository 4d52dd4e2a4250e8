/*
 * Deletes one dynamic through a signed merchant.dynamic.delete request and reports the result to
 * the registered API callback. setParams rebuilds the map with method, userId and dynamicId, signs
 * it, stores the call and runs loadData. loadData enqueues a clone, so the same request can be
 * sent again later.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicDelete;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicDeleteController extends BaseController<DynamicDelete> {
	public HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(int dynamicId) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.dynamic.delete");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("dynamicId", dynamicId);
		String sign = "";
		try {
			// The signature is computed before sign is added, so it covers every other entry in
			// the map. On IOException only the trace is printed, and the initial sign value is
			// sent.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().dynamicDelete(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		// Retrofit calls run once, so a clone is enqueued and mResponseCallBack stays reusable.
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<DynamicDelete>() {
			@Override
			public void onResponse(Response<DynamicDelete> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// Only a non-null, non-success response reports response.message(). A null
					// response is ignored.
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					// A failure without message text never reaches the callback.
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
