/*
 * Posts a comment with a star rating on a reservation order through the
 * merchant.reserve.order.comment.add method. setParams assembles and signs the parameters, stores
 * the Retrofit call and triggers loadData. loadData sends a clone of that call and reports the
 * ReserveOrderCommentAdd body or an error text to mApiCallBack.
 */
package com.elvivo.freserve.controller;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseController;
import com.elvivo.freserve.bean.ReserveOrderCommentAdd;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveOrderCommentAddController extends BaseController<ReserveOrderCommentAdd> {

    /**
     * Reset on each setParams call, so only the latest comment's orderNo, content and star are
     * sent.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String orderNo, String content, int star) {

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "merchant.reserve.order.comment.add");
        mParams.put("userId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("orderNo", orderNo);
        mParams.put("content", content);
        // star goes out as the int it was given, with no range check on this side.
        mParams.put("star", star);
        // The map is signed without the "sign" key, which is added afterwards. On IOException the
        // request is still sent after the trace is printed.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().reserveOrderCommentAdd(mParams);
        loadData();

    }

    @Override
    public void loadData() {

        // Enqueuing a clone lets the same stored request be sent again by a later loadData, since
        // a Retrofit call executes once.
        mCloneResponseCallBack = mResponseCallBack.clone();

        mCloneResponseCallBack.enqueue(new Callback<ReserveOrderCommentAdd>() {
            @Override
            public void onResponse(Response<ReserveOrderCommentAdd> response, Retrofit retrofit) {

                // Non-2xx responses reach onFail.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());

                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Errors with a null or empty message are swallowed, and no callback fires.
                if (mApiCallBack != null && t != null && StringUtils.notEmpty(t.getMessage())) {
                    mApiCallBack.onFail(t.getMessage());

                }
            }
        });

    }
}
