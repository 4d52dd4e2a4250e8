package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a successPraises string as a Parcelable. The string is the only field, so writeToParcel
 * and the Parcel constructor each handle a single string.
 */
public class PraiseDynamicAddsResponse implements Parcelable {
    public String successPraises;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is copied into the parcel exactly as held, with no parsing; null is allowed.
        dest.writeString(this.successPraises);
    }

    public PraiseDynamicAddsResponse() {
    }

    protected PraiseDynamicAddsResponse(Parcel in) {
        // Returns null if null was written.
        this.successPraises = in.readString();
    }

    public static final Parcelable.Creator<PraiseDynamicAddsResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddsResponse>() {
        @Override
        public PraiseDynamicAddsResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddsResponse(source);
        }

        // Used by the platform to allocate arrays of this class during unparcelling.
        @Override
        public PraiseDynamicAddsResponse[] newArray(int size) {
            return new PraiseDynamicAddsResponse[size];
        }
    };
}
