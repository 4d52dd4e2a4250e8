package com.elvivo.freserve.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvivo.freserve.app.CustomApplication;

/**
 * The app's one preferences file. The login state lives here: int "token" is the user id, 0 when
 * logged out.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "freserve";
    private static SharedPreferencesUtils sInstance;
    private Context mContext;
    private SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        Context context = CustomApplication.getCustomApplicationContext();
        // A new application (as in each test) gets its own preferences.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SharedPreferencesUtils(context);
        }
        return sInstance;
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /** Doubles are kept as the bits of a long, since SharedPreferences has no double. */
    public double getDouble(String key) {
        return Double.longBitsToDouble(mPreferences.getLong(key, Double.doubleToLongBits(0)));
    }

    public void putDouble(String key, double value) {
        mPreferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
