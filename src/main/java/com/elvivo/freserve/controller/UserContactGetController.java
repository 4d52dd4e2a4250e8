/*
 * Requests the user's contacts with one signed "merchant.user.contact.get" call and passes the
 * result to the listener. setParams takes no arguments. It builds the map from the "token"
 * preference, a fixed device type and the current position, signs it with mGoogleSc, stores the
 * call and calls loadData. loadData enqueues a clone of the stored call. It reports a 2xx body
 * through onSuccess and any other status through onFail. A transport failure is reported only when
 * it has a non-empty message.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserContactGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserContactGetController extends BaseController<UserContactGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.contact.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // Fixed value, so this request always declares an ANDROID device.
        mParams.put("deviceType", "ANDROID");

        mParams.put("longitude", mLongitude);
        mParams.put("latitude", mLatitude);

        String sign = "";
        try {
            // If this throws IOException, the trace is printed and the request is sent with an
            // empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added after signing, so the sign is not part of the map that was signed.
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().userContactGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloned because a Retrofit call can be executed only once; this lets loadData be
        // repeated.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserContactGet>() {
            @Override
            public void onResponse(Response<UserContactGet> response, Retrofit retrofit) {
                if (mApiCallBack != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            mApiCallBack.onSuccess(response.body());
                        } else {
                            mApiCallBack.onFail(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null) {
                    if (t != null) {
                        if (StringUtils.notEmpty(t.getMessage())) {
                            mApiCallBack.onFail(t.getMessage());
                        }
                    }
                }
            }
        });
    }
}
