/*
 * Fetches the user's capital account with a signed merchant.capital.account.get request and
 * reports the result to the registered API callback. Unlike the parameterised controllers,
 * loadData does all the work itself. Each call clears the map, rebuilds and re-signs it, creates a
 * new call and enqueues a clone of it, so no setup call has to come first.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.CapitalAccountGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CapitalAccountGetController extends BaseController<CapitalAccountGet> {
	private HashMap<String, Object> mParams = new HashMap<>();

	@Override
	public void loadData() {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.capital.account.get");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		String sign = "";
		try {
			// The signature covers method, userId and whatever resetParams added, and it is taken
			// before sign itself goes in. If IOException is thrown, the initial sign value is
			// sent.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().capitalAccountGet(mParams);
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<CapitalAccountGet>() {
			@Override
			public void onResponse(Response<CapitalAccountGet> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				// Failures with a null or empty message are dropped without reaching the callback.
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
