/*
 * Removes a third-party authorization, given its id and platform type. setParams fills, signs and
 * stores the request, then calls loadData, which sends a clone and routes the outcome to
 * mApiCallBack. A successful response goes to onSuccess with its body; otherwise onFail gets the
 * response message or the exception message.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.AuthUnBind;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：解绑第三方授权
 */
public class AuthUnBindController extends BaseController<AuthUnBind> {

    /**
     * Emptied and rebuilt on each setParams call.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 参数配置
     *
     * @param unBindId 解除绑定的id
     * @param type     要解除的平台类型
     */
    public void setParams(int unBindId, int type) {
        mParams.clear();

        // resetParams runs on the emptied map before the request keys are put, so any key it adds
        // is part of the signed set.
        resetParams(mParams);

        mParams.put("method", "merchant.auth.un.bind");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("unBindId", unBindId);
        mParams.put("type", type);

        // If signing throws IOException, only the trace is printed, and the request is sent with
        // the initial sign value.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().authUnBind(mParams);
        loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Each loadData sends a fresh clone, so calling it again repeats the same unbind request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AuthUnBind>() {
            @Override
            public void onResponse(Response<AuthUnBind> response, Retrofit retrofit) {
                // A response that is not successful calls onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
