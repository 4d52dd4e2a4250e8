/*
 * Requests the stored user's invite data with method merchant.invite.get and hands the parsed
 * InviteGet to the listener held by the base controller. setParams takes no arguments: it rebuilds
 * and signs the shared map from the stored token, creates the call and starts loadData. loadData
 * only sends a clone of the call it finds, so it can be repeated to resend the same signed
 * request.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.InviteGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 获取邀请码
 * <p/>
 */
public class InviteGetController extends BaseController<InviteGet> {


    private HashMap<String, Object> mParams;

    public InviteGetController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.invite.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));

        String sign = "";
        try {
            // If signing throws an IOException, the trace is printed and the request still goes
            // out with the initial sign value.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().inviteGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<InviteGet>() {

            @Override
            public void onResponse(Response<InviteGet> response, Retrofit retrofit) {
                // A null response or a missing listener means nothing is reported.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
