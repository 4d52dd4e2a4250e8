/*
 * Uploads the stored user's profile fields through merchant.user.modify.info and returns the
 * server's UserModifyInfo to the base controller's listener. setParams writes all thirteen profile
 * values plus the user id into the freshly reset map, signs it, creates the service call and
 * triggers loadData. loadData enqueues a clone of that call and routes the result by HTTP status.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.UserModifyInfo;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 修改个人信息
 * <p/>
 */
public class ModifyUserInfoController extends BaseController<UserModifyInfo> {


    private HashMap<String, Object> mParams;

    public ModifyUserInfoController() {
        this.mParams = new HashMap<String, Object>();
    }

    /**
     * Every argument is put into the map as given, with no checks, and a null argument becomes a
     * null value in the HashMap rather than being skipped.
     */
    public void setParams(String introduce, String nickName, String birthday, String headImageUrl, String backgroundImageUrl,
                          String label, String profession, String oftenPlace, String hobby,
                          String signature, String address, String note, String videoUrl) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.user.modify.info");
        // The user being modified is always the one in the stored token; no user id is taken from
        // the caller.
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("introduce", introduce);
        mParams.put("nickName", nickName);
        mParams.put("birthday", birthday);
        mParams.put("headImageUrl", headImageUrl);
        mParams.put("backgroundImageUrl", backgroundImageUrl);
        mParams.put("label", label);
        mParams.put("profession", profession);
        mParams.put("oftenPlace", oftenPlace);
        mParams.put("hobby", hobby);
        mParams.put("signature", signature);
        mParams.put("address", address);
        mParams.put("note", note);
        mParams.put("videoUrl", videoUrl);

        String sign = "";
        try {
            // Every entry put above, together with those from resetParams, feeds the signature, so
            // a field added after this line would be sent unsigned.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added after signing so the signature never covers itself.
        mParams.put("sign", sign);

        this.mResponseCallBack = CustomApplication.getRequestService().modifyInfo(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Requires setParams to have built mResponseCallBack first.
        this.mCloneResponseCallBack = mResponseCallBack.clone();
        this.mCloneResponseCallBack.enqueue(new Callback<UserModifyInfo>() {

            @Override
            public void onResponse(Response<UserModifyInfo> response, Retrofit retrofit) {
                // A non-2xx reply is reported through onFail.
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
