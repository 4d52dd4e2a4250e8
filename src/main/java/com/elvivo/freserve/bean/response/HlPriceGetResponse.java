package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.HlPrice;

import java.util.ArrayList;

/**
 * Wraps a list of HlPrice entries as a Parcelable, so the whole list can cross Android component
 * boundaries in one object. The list is the only field.
 */
public class HlPriceGetResponse implements Parcelable {
    public ArrayList<HlPrice> hlPrices;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened through its own writeToParcel after a leading count, and a
        // null list is written as -1.
        dest.writeTypedList(this.hlPrices);
    }

    public HlPriceGetResponse() {
    }

    protected HlPriceGetResponse(Parcel in) {
        // Uses HlPrice.CREATOR to rebuild each element; a length of -1 yields null, not an empty
        // list.
        this.hlPrices = in.createTypedArrayList(HlPrice.CREATOR);
    }

    public static final Parcelable.Creator<HlPriceGetResponse> CREATOR = new Parcelable.Creator<HlPriceGetResponse>() {
        @Override
        public HlPriceGetResponse createFromParcel(Parcel source) {
            return new HlPriceGetResponse(source);
        }

        @Override
        public HlPriceGetResponse[] newArray(int size) {
            return new HlPriceGetResponse[size];
        }
    };
}
