/*
 * Sends the phone and password to merchant.user.login and delivers the parsed UserLogin to the
 * base controller's listener. setParam clears the shared map, adds the base parameters and
 * credentials, signs them, builds the service call and starts loadData. No user id is sent, so
 * this request does not read the stored token.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserLogin;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 登录接口
 * <p/>
 */
public class LoginController extends BaseController<UserLogin> {


    private HashMap<String, Object> mParams;

    public LoginController() {
        this.mParams = new HashMap<String, Object>();
    }

    /**
     * Each call discards the previous parameters, so only the latest call's credentials are signed
     * and sent.
     */
    public void setParam(String phone, String password) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.login");
        mParams.put("phone", phone);
        mParams.put("password", password);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().userLogin(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A fresh clone is enqueued each time because one Retrofit call object can be executed
        // only once, which lets a failed login be retried through loadData.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<UserLogin>() {

            @Override
            public void onResponse(Response<UserLogin> response, Retrofit retrofit) {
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
