/*
 * Wraps one ReserveOrder so it can pass through an Android Parcel. writeToParcel and the Parcel
 * constructor each handle that single nested parcelable, and CREATOR lets the platform rebuild
 * instances.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveOrder;

public class ReserveSceneResponse implements Parcelable {
    public ReserveOrder reserveOrder;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reserveOrder, 0);
    }

    public ReserveSceneResponse() {
    }

    protected ReserveSceneResponse(Parcel in) {
        // The class name stored by writeParcelable is resolved through ReserveOrder's loader. A
        // reserveOrder written as null comes back as null.
        this.reserveOrder = in.readParcelable(ReserveOrder.class.getClassLoader());
    }

    public static final Creator<ReserveSceneResponse> CREATOR = new Creator<ReserveSceneResponse>() {
        @Override
        public ReserveSceneResponse createFromParcel(Parcel source) {
            return new ReserveSceneResponse(source);
        }

        @Override
        public ReserveSceneResponse[] newArray(int size) {
            return new ReserveSceneResponse[size];
        }
    };
}
