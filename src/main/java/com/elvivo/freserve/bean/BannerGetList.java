/*
 * Wraps a banner-list reply: Gson maps the "BannerGetListResponse" key onto the list object and
 * the "ErrorResponse" key onto the error object. The Parcelable methods let the reply be passed
 * between Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BannerGetListResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BannerGetList implements Parcelable {
    @SerializedName("BannerGetListResponse")
    public BannerGetListResponse bannerGetListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bannerGetListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BannerGetList() {
    }

    /**
     * The reads mirror writeToParcel one for one. Each nested readParcelable consumes the class
     * name written earlier and uses the given class loader to locate that type's CREATOR.
     */
    protected BannerGetList(Parcel in) {
        this.bannerGetListResponse = in.readParcelable(BannerGetListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BannerGetList> CREATOR = new Creator<BannerGetList>() {
        @Override
        public BannerGetList createFromParcel(Parcel source) {
            return new BannerGetList(source);
        }

        @Override
        public BannerGetList[] newArray(int size) {
            return new BannerGetList[size];
        }
    };
}
