/*
 * Sends a signed request to publish a post with text, attached material JSON and an optional
 * location, then reports the outcome to the registered callback. setParams clears and refills the
 * shared map, signs it with mGoogleSc, stores the Retrofit call in mResponseCallBack and calls
 * loadData straight away. loadData enqueues a clone of that stored call, so calling loadData again
 * later sends the same post again.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.DynamicPublish;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicPublishController extends BaseController<DynamicPublish> {

    public HashMap<String, Object> mParams = new HashMap<>();


    public void setParams(String content, String materialJson, boolean isShowAddress) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.dynamic.publish");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // Coordinates are added, and so signed, only when isShowAddress is true.
        if (isShowAddress) {
            mParams.put("longitude", mLongitude);
            mParams.put("latitude", mLatitude);
        }
        mParams.put("content", content);
        mParams.put("materialJson", materialJson);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // materialJson is included in the signing above, then removed so it travels as the
        // separate second argument of publishDynamic. Removing it before signing would change what
        // the sign covers.
        mParams.remove("materialJson");
        mResponseCallBack = CustomApplication.getRequestService().publishDynamic(mParams, materialJson);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can be enqueued only once, so a clone is enqueued and the stored call
        // stays reusable.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicPublish>() {
            @Override
            public void onResponse(Response<DynamicPublish> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A throwable whose message fails StringUtils.notEmpty is not passed on, so the
                // caller gets neither onSuccess nor onFail for it.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
