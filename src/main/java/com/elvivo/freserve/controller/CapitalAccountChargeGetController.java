/*
 * Requests a capital account charge for an amount and a channel with one signed
 * merchant.capital.account.charge.get call, then passes the body or the error text to the
 * registered API callback. setParams fills and signs the map, stores the call and runs loadData.
 * loadData enqueues a clone, so the stored call can be sent again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.CapitalAccountChargeGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CapitalAccountChargeGetController extends BaseController<CapitalAccountChargeGet> {
	public HashMap<String, Object> mParams = new HashMap<>();

	public void setParams(int amount, String channel) {
		mParams.clear();
		resetParams(mParams);
		mParams.put("method", "merchant.capital.account.charge.get");
		mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
		// amount is sent as given; this class checks no range.
		mParams.put("amount", amount);
		mParams.put("channel", channel);
		String sign = "";
		try {
			// The map is signed before sign is added, so the signature leaves that key out. An
			// IOException is only printed, and the initial sign value is sent.
			sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mParams.put("sign", sign);
		mResponseCallBack = CustomApplication.getRequestService().capitalAccountChargeGet(mParams);
		loadData();
	}

	@Override
	public void loadData() {
		mCloneResponseCallBack = mResponseCallBack.clone();
		mCloneResponseCallBack.enqueue(new Callback<CapitalAccountChargeGet>() {
			@Override
			public void onResponse(Response<CapitalAccountChargeGet> response, Retrofit retrofit) {
				if (null != mApiCallBack && null != response && response.isSuccess()) {
					mApiCallBack.onSuccess(response.body());
				} else if (null != mApiCallBack && null != response) {
					// A non-success HTTP response reports response.message() as the failure text.
					// A null response reaches neither branch.
					mApiCallBack.onFail(response.message());
				}
			}
			@Override
			public void onFailure(Throwable t) {
				if (null != mApiCallBack && null != t && StringUtils.notEmpty(t.getMessage())) {
					mApiCallBack.onFail(t.getMessage());
				}
			}
		});

	}
}
