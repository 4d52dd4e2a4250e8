/*
 * Builds a signed request that adds a conversation for a target user and hxUsername, then sends it
 * on demand. setParams only prepares and stores the call, so loadData must be called after it.
 * loadData clones and enqueues that call and forwards the result to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.AddHxConversation;
import com.elvivo.freserve.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 内 容：添加环信会话
 */
public class AddHxConversationController extends BaseController<AddHxConversation> {

    /**
     * Cleared and refilled by each setParams, so it holds only the latest request's keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * 配置参数
     *
     * @param targetUserId 目标用户id
     * @param hxUsername   环信用户名
     */
    public void setParams(int targetUserId,String hxUsername) {
        mParams.clear();

        resetParams(mParams);

        mParams.put("method", "merchant.hx.conversation.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetUserId", targetUserId);
        mParams.put("hxUsername", hxUsername);

        // Signing uses the map before "sign" is put; on IOException the trace is printed and the
        // initial value goes out.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().addHxConversation(mParams);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Cloning lets repeated loadData calls send the same prepared request again, since a
        // Retrofit call runs only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AddHxConversation>() {
            @Override
            public void onResponse(Response<AddHxConversation> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess())
                    mApiCallBack.onSuccess(response.body());
                else if (mApiCallBack != null && response != null)
                    mApiCallBack.onFail(response.message());
            }

            @Override
            public void onFailure(Throwable t) {
                // Any non-null Throwable reaches onFail, even when getMessage() returns null.
                if (mApiCallBack != null && t != null)
                    mApiCallBack.onFail(t.getMessage());
            }
        });
    }
}
