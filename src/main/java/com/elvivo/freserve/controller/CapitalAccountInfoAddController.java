/*
 * Submits name, aliPayAccount, phone and the pair safetyCode and reSafetyCode in one signed
 * merchant.capital.account.info.add request, then reports the outcome to the registered API
 * callback. setParams clears and rebuilds the map, signs it, stores the call and triggers
 * loadData, which enqueues a clone of that call.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.CapitalAccountInfoAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CapitalAccountInfoAddController extends BaseController<CapitalAccountInfoAdd> {
	private HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(String name, String aliPayAccount, String phone, String safetyCode, String reSafetyCode) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.capital.account.info.add");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		mParams.put("name", name);
		mParams.put("aliPayAccount", aliPayAccount);
		mParams.put("phone", phone);
		// Both safety code values are sent unchanged; nothing in this class compares them.
		mParams.put("safetyCode", safetyCode);
		mParams.put("reSafetyCode", reSafetyCode);
		String sign = "";
		try {
			// The signature is taken over the map before sign is added. On IOException only the
			// trace is printed, and the initial sign value is sent.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().capitalAccountInfoAdd(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		// Cloning leaves mResponseCallBack unexecuted, so loadData can be called again to resend
		// the same signed request.
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<CapitalAccountInfoAdd>() {
			@Override
			public void onResponse(Response<CapitalAccountInfoAdd> response, Retrofit retrofit) {
				// A successful response's body is handed to onSuccess as returned.
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// A null response matches neither branch, so the callback is not told
					// anything.
					mApiCallBack.onFail(response.message());
				}
			}

			@Override
			public void onFailure(Throwable t) {
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					// A failure with a null or empty message is dropped.
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});
	}
}
