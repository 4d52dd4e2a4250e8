/*
 * Fetches version information through the signed "merchant.version.get" request and reports it to
 * mApiCallBack. setParam rebuilds mParam, putting the key under "mAppKey", signs it and stores the
 * call in mResponseCallBack without sending it. loadData then runs a clone of that call, so
 * setParam must have run before loadData.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.VersionGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VersionGetController extends BaseController<VersionGet> {

    private  HashMap<String, Object> mParam  = new HashMap<>();

    public VersionGetController(){
        mParam = new HashMap<>();
    }
    public void setParam(){
        mParam.clear();
        resetParams(mParam);
        mParam.put("method", "merchant.version.get");
        mParam.put("mAppKey", mGoogleKey);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParam,mGoogleSc,false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParam.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().versionGet(mParam);
    }
    @Override
    public void loadData() {
        // A Retrofit call can run only once, so each load runs a clone, and loadData can be called
        // again with the same parameters.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<VersionGet>() {
            @Override
            public void onResponse(Response<VersionGet> response, Retrofit retrofit) {
                // Only a successful response goes to onSuccess; an error status goes to onFail.
                if (mApiCallBack != null && response!=null) {
                    if (response.isSuccess()) {
                        mApiCallBack.onSuccess(response.body());
                    } else {
                        // The failure text joins the status code and the message, e.g. "404 Not
                        // Found"; a null response reaches neither callback.
                        mApiCallBack.onFail(response.code() + " " + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null&& StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
