/*
 * Carries a list of Banner objects across Android Parcels. The list is written as a typed list and
 * rebuilt through Banner.CREATOR when CREATOR calls the Parcel constructor.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Banner;

import java.util.ArrayList;

public class BannerGetListResponse implements Parcelable {
    public ArrayList<Banner> banners;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each Banner. A null list is stored with
        // count -1, so a null list and an empty list stay distinct after the round trip.
        dest.writeTypedList(this.banners);
    }

    public BannerGetListResponse() {
    }

    protected BannerGetListResponse(Parcel in) {
        this.banners = in.createTypedArrayList(Banner.CREATOR);
    }

    public static final Parcelable.Creator<BannerGetListResponse> CREATOR = new Parcelable.Creator<BannerGetListResponse>() {
        @Override
        public BannerGetListResponse createFromParcel(Parcel source) {
            return new BannerGetListResponse(source);
        }

        @Override
        public BannerGetListResponse[] newArray(int size) {
            return new BannerGetListResponse[size];
        }
    };
}
