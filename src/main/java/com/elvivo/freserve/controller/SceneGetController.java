/*
 * Fetches one scene by id through a signed "merchant.scene.get" request. setParam builds the map
 * in a fixed order: clear it, call resetParams, then add the method, the user id from the "token"
 * preference and the scene id. It then signs the map, puts the sign last, stores the call and runs
 * loadData. loadData enqueues a clone of that call and forwards the body on a 2xx status, or the
 * status message otherwise.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.SceneGet;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MerchantSceneGetApi
 * 商户获取场景
 */
public class SceneGetController extends BaseController<SceneGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * @param sceneId 场景Id
     */
    public void setParam(int sceneId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.scene.get");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        // Unlike the reservation request, a zero sceneId is still sent.
        mParams.put("sceneId", sceneId);

        String sign = "";
        // A signing failure is only printed; the sign stays empty and the request proceeds.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().sceneGet(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        // The clone is the call that actually runs. The stored call stays unexecuted, ready for
        // another loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<SceneGet>() {
            @Override
            public void onResponse(Response<SceneGet> response, Retrofit retrofit1) {
                if (mApiCallBack != null) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            mApiCallBack.onSuccess(response.body());
                        } else {
                            mApiCallBack.onFail(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null) {
                    if (t != null) {
                        if (StringUtils.notEmpty(t.getMessage())) {
                            mApiCallBack.onFail(t.getMessage());
                        }
                    }
                }
            }
        });
    }
}
