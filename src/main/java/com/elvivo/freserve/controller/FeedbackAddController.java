/*
 * Submits a signed feedback entry with text and a picture value for the stored user, then passes
 * the result to the registered callback. setParams clears and refills the shared map, signs it
 * with mGoogleSc, stores the Retrofit call and calls loadData at once. loadData enqueues a clone,
 * so it can be called again to resend the same submission.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.FeedbackAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FeedbackAddController extends BaseController<FeedbackAdd> {

    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String content, String pic) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.feedback.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("content", content);
        mParams.put("pic", pic);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // sign is added only after the map has gone to signTopRequestNew, so it is not part of its
        // own input. If signing throws, the trace is printed and the request still goes out with
        // the initial sign value.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().feedbackAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<FeedbackAdd>() {
            @Override
            public void onResponse(Response<FeedbackAdd> response, Retrofit retrofit) {
                // A non-success HTTP response reaches onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures whose message fails StringUtils.notEmpty are not forwarded, so no
                // callback runs for them.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }

            }
        });
    }
}
