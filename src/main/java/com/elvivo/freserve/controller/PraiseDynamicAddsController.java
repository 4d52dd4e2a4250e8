/*
 * Sends a batch of likes, given as one JSON string, through merchant.praise.dynamic.adds and
 * delivers the reply to the base controller's listener. setParams signs the map with praiseJson
 * included, then takes praiseJson out of the map and passes it to the service as its own argument.
 * loadData then enqueues a clone of that call.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.PraiseDynamicAdds;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 新建点赞
 * <p/>
 */
public class PraiseDynamicAddsController extends BaseController<PraiseDynamicAdds> {


    private HashMap<String, Object> mParams;

    public PraiseDynamicAddsController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void setParams(String praiseJson) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.praise.dynamic.adds");
        // No user id is added from the stored token, unlike the single-like request.
        mParams.put("praiseJson", praiseJson);

        String sign = "";
        try {
            // Signing must happen while praiseJson is still in the map, so the signature covers
            // the JSON even though it travels outside the map.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        // A JSON array is not valid in a URL query, so it goes as a form field like materialJson.
        mParams.remove("praiseJson");
        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdds(mParams, praiseJson);
        loadData();
    }

    @Override
    public void loadData() {
        // Depends on the call built in setParams.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdds>() {

            @Override
            public void onResponse(Response<PraiseDynamicAdds> response, Retrofit retrofit) {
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
