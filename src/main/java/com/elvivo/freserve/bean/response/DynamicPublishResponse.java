/*
 * Wraps the Dynamic sent back after a publish as a Parcelable, so it can move between Android
 * components. The Parcel constructor reads back exactly the one nested object that writeToParcel
 * writes.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Dynamic;

public class DynamicPublishResponse implements Parcelable {
    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dynamic, 0);
    }

    public DynamicPublishResponse() {
    }

    protected DynamicPublishResponse(Parcel in) {
        // Dynamic's class loader is passed so the platform can locate Dynamic's CREATOR while
        // unparcelling.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicPublishResponse> CREATOR = new Parcelable.Creator<DynamicPublishResponse>() {
        @Override
        public DynamicPublishResponse createFromParcel(Parcel source) {
            return new DynamicPublishResponse(source);
        }

        @Override
        public DynamicPublishResponse[] newArray(int size) {
            return new DynamicPublishResponse[size];
        }
    };
}
