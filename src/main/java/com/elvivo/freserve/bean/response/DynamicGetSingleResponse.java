/*
 * Carries the one Dynamic returned by a single-item lookup and makes it a Parcelable so it can be
 * passed between Android components. writeToParcel flattens the nested Dynamic, and CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Dynamic;

public class DynamicGetSingleResponse implements Parcelable {
    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dynamic is written as a null marker and reads back as null.
        dest.writeParcelable(this.dynamic, 0);
    }

    public DynamicGetSingleResponse() {
    }

    protected DynamicGetSingleResponse(Parcel in) {
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    /**
     * The platform looks this field up by name, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Parcelable.Creator<DynamicGetSingleResponse> CREATOR = new Parcelable.Creator<DynamicGetSingleResponse>() {
        @Override
        public DynamicGetSingleResponse createFromParcel(Parcel source) {
            return new DynamicGetSingleResponse(source);
        }

        @Override
        public DynamicGetSingleResponse[] newArray(int size) {
            return new DynamicGetSingleResponse[size];
        }
    };
}
