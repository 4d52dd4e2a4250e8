package com.elvivo.freserve.base;

import com.elvivo.freserve.BuildConfig;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.SystemConfig;

import java.util.HashMap;

import retrofit.Call;

/**
 * Base of the API controllers: holds the call being built, its running clone and the callback,
 * plus the shared request parameters and the key and secret from SystemConfig.
 */
public abstract class BaseController<T> {

    protected ApiCallBack<T> mApiCallBack;
    protected Call<T> mResponseCallBack;
    protected Call<T> mCloneResponseCallBack;
    protected SharedPreferencesUtils mSharedPreferencesUtils;
    protected String mGoogleKey;
    protected String mGoogleSc;
    protected double mLongitude;
    protected double mLatitude;

    public BaseController() {
        mSharedPreferencesUtils = SharedPreferencesUtils.getInstance();
        mGoogleKey = SystemConfig.getInstance().getGoogleKey(BuildConfig.APPLICATION_ID, false);
        mGoogleSc = SystemConfig.getInstance().getGoogleSc("/rest", false);
        mLongitude = mSharedPreferencesUtils.getDouble("longitude");
        mLatitude = mSharedPreferencesUtils.getDouble("latitude");
    }

    public void setApiCallBack(ApiCallBack<T> apiCallBack) {
        this.mApiCallBack = apiCallBack;
    }

    /** Puts the parameters every request carries. */
    protected void resetParams(HashMap<String, Object> params) {
        params.put("appKey", mGoogleKey);
        params.put("timestamp", System.currentTimeMillis());
        params.put("v", "1.0");
        params.put("format", "json");
    }

    public void cancelRequest() {
        if (mCloneResponseCallBack != null) {
            mCloneResponseCallBack.cancel();
        }
    }

    public abstract void loadData();
}
