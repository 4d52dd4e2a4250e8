/*
 * Sends a signed merchant.report.add request and passes the parsed ReportAdd body, or an error
 * text, to mApiCallBack. setParams rebuilds mParams, signs it, stores the resulting call in
 * mResponseCallBack and then starts it through loadData. Because loadData only clones
 * mResponseCallBack, a setter must have built that call before loadData is called directly.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReportAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReportAddController extends BaseController<ReportAdd>{

    /**
     * Reused for every request; cleared first in each setParams so no key from an earlier report
     * is carried over.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String content, String reportType, int reportId, String reason, String pics) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.report.add");
        // The int stored under "token" in the shared preferences is sent as the userId value.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("content", content);
        mParams.put("reportType", reportType);
        mParams.put("reportId", reportId);
        mParams.put("reason", reason);
        mParams.put("pics", pics);
        // The signature is computed before the "sign" key is added, so that key is not part of its
        // own input. On IOException only the stack trace is printed, and the request still goes
        // out with sign at its initial value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reportAdd(mParams);

        loadData();

    }

    @Override
    public void loadData() {

        // A Retrofit call can be executed only once, so a clone is enqueued and mResponseCallBack
        // stays usable for a later retry.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReportAdd>() {
            @Override
            public void onResponse(Response<ReportAdd> response, Retrofit retrofit) {

                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // A throwable whose message is null or empty triggers no callback at all.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });
    }
}
