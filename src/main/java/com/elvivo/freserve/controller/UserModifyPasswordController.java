/*
 * Sends the change-password request for the stored user id and reports its outcome. setParam signs
 * a map holding the current password and the new one typed twice, stores the call and starts it
 * via loadData. loadData enqueues a clone of that call and forwards the result to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserModifyPassword;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserModifyPasswordController extends BaseController<UserModifyPassword> {

    private HashMap<String, Object> mParams = new HashMap<>();


    public void setParam(String password,String newPassword,String reNewPassword) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.modify.password");
        // The user id sent is the int stored under the preference key "token", read again on each
        // call.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("password", password);
        mParams.put("newPassword", newPassword);
        mParams.put("reNewPassword", reNewPassword);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userModifyPassword(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning keeps the stored call unexecuted, so loadData can be called again to retry the
        // same signed request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<UserModifyPassword>() {
            @Override
            public void onResponse(Response<UserModifyPassword> response, Retrofit retrofit) {
                // Only 2xx responses reach onSuccess. Any other status reaches onFail.
                if (mApiCallBack != null&&response!=null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null&&response!=null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // When the throwable's message is null or empty, mApiCallBack is not told about
                // the failure.
                if (mApiCallBack != null&&t!=null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }


}
