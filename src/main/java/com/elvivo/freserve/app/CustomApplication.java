/*
 * Holds the application singleton and network objects that are built lazily and shared across the
 * process. getRequestService and getUploadConfig read the host through getApiHost on every call.
 * Each rebuilds its Retrofit service or Qiniu configuration when the host differs from the one it
 * was built for, so a change to the freserve.api.host property takes effect on the next call. Both
 * are synchronized, so the cache check and the rebuild happen together. The instance also keeps
 * screen heights, login fields and the address found by locate.
 */
package com.elvivo.freserve.app;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.elvivo.freserve.BuildConfig;
import com.elvivo.freserve.listener.ApiInterface;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;

import java.io.IOException;
import java.util.List;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class CustomApplication extends Application {

    private static CustomApplication sInstance;
    private static String sServiceHost;
    private static ApiInterface sRequestService;
    private static String sUploadHost;
    private static Configuration sUploadConfig;

    /** 环信当前用户昵称 */
    public static String currentUserNick = "";

    private int mToolBarHeight;
    private int mTabHeight;
    private String mUserName;
    private String mPassword;
    private String mAddress;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Loads the native library named systemconfig. If it cannot be loaded, the call throws
        // UnsatisfiedLinkError and startup fails.
        System.loadLibrary("systemconfig");
    }

    /**
     * Returns null until onCreate has run, since sInstance is set there.
     */
    public static CustomApplication getCustomApplicationContext() {
        return sInstance;
    }

    /** The server setting: system property freserve.api.host, else BuildConfig.API_HOST. */
    public static String getApiHost() {
        String host = System.getProperty("freserve.api.host");
        return StringUtils.notEmpty(host) ? host : BuildConfig.API_HOST;
    }

    /** Built once per setting value. */
    public static synchronized ApiInterface getRequestService() {
        String host = getApiHost();
        // With the property unset, the service is built for BuildConfig.API_HOST. If the property
        // is set later, the next call sees a different host and builds a new service, while
        // callers still holding the old one keep the old base URL.
        if (sRequestService == null || !host.equals(sServiceHost)) {
            sServiceHost = host;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sRequestService = retrofit.create(ApiInterface.class);
        }
        return sRequestService;
    }

    /**
     * Qiniu upload settings that send the form upload to the server host instead of Qiniu's zones.
     * No backup ips, and no DNS manager, so names resolve through the system only.
     */
    public static synchronized Configuration getUploadConfig() {
        String host = getApiHost();
        if (sUploadConfig == null || !host.equals(sUploadHost)) {
            sUploadHost = host;
            // The same address is used as both the up host and the backup of the zone, with an
            // empty ip list.
            ServiceAddress address = new ServiceAddress(host, new String[0]);
            sUploadConfig = new Configuration.Builder()
                    .zone(new Zone(address, address))
                    .dns(null)
                    .putThreshhold(Integer.MAX_VALUE)
                    .build();
        }
        return sUploadConfig;
    }

    public int getToolBarHeight() {
        return mToolBarHeight;
    }

    public void setToolBarHeight(int toolBarHeight) {
        mToolBarHeight = toolBarHeight;
    }

    public int getTabHeight() {
        return mTabHeight;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Takes the device's newest last known location: its longitude and latitude go where
     * BaseController reads them, and its address (Geocoder) where getAddress reads it.
     */
    public void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers, and of their cached fixes the one with
        // the latest getTime wins. For example, gps at 1000 ms and network at 5000 ms picks
        // network.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // If no provider has a cached fix, the stored coordinates and mAddress stay as they were.
        if (location == null) {
            return;
        }
        SharedPreferencesUtils.getInstance().putDouble("longitude", location.getLongitude());
        SharedPreferencesUtils.getInstance().putDouble("latitude", location.getLatitude());
        try {
            // The Geocoder lookup blocks the calling thread until it returns or throws
            // IOException. Only the first address line of the single result asked for is kept.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                mAddress = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // A failed lookup leaves mAddress as it was, while the new coordinates are already
            // stored.
            e.printStackTrace();
        }
    }
}
