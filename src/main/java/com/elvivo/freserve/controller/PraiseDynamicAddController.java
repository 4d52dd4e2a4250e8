/*
 * Records a like on a dynamic post for the stored user through merchant.praise.dynamic.add and
 * returns the PraiseDynamicAdd reply to the base controller's listener. setParams fills and signs
 * the shared map, builds the call and starts loadData, which enqueues a clone of it. Non-2xx
 * replies and transport errors go to onFail.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.PraiseDynamicAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PraiseDynamicAddController extends BaseController<PraiseDynamicAdd> {

    private HashMap<String, Object> mParams;

    public PraiseDynamicAddController() {
        this.mParams = new HashMap<String, Object>();
    }

    public void setParams(int dynamicId, int praiseNumber, int beenPraiseUserId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.praise.dynamic.add");
        // The liker is always the stored token user, while the liked user's id comes from the
        // caller as beenPraiseUserId.
        mParams.put("praiseUserId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        // praiseNumber is passed through unchanged, and no range is checked here.
        mParams.put("praiseNumber", praiseNumber);
        mParams.put("beenPraiseUserId", beenPraiseUserId);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning keeps mResponseCallBack unexecuted, so loadData can send the same like again.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdd>() {

            @Override
            public void onResponse(Response<PraiseDynamicAdd> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Only a non-empty error message reaches the listener; otherwise the failure is
                // silent.
                if (mApiCallBack != null && t != null
                        && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
