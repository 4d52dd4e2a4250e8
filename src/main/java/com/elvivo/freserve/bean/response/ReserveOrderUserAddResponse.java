/*
 * Carries a success flag and the ReserveOrderUser it refers to through an Android Parcel.
 * writeToParcel writes the flag as one byte and then the user, and the Parcel constructor reads
 * them back in the same order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveOrderUser;

public class ReserveOrderUserAddResponse implements Parcelable {
    public boolean isSuccess;
    public ReserveOrderUser reserveOrderUser;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        // writeParcelable stores the user's class name ahead of its data, which is what lets
        // readParcelable pick the matching creator. Flags are passed as 0.
        dest.writeParcelable(this.reserveOrderUser, 0);
    }

    public ReserveOrderUserAddResponse() {
    }

    protected ReserveOrderUserAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        // Must follow the flag byte read. Reading the user first would treat the flag byte as the
        // start of the class name.
        this.reserveOrderUser = in.readParcelable(ReserveOrderUser.class.getClassLoader());
    }

    public static final Creator<ReserveOrderUserAddResponse> CREATOR = new Creator<ReserveOrderUserAddResponse>() {
        @Override
        public ReserveOrderUserAddResponse createFromParcel(Parcel source) {
            return new ReserveOrderUserAddResponse(source);
        }

        @Override
        public ReserveOrderUserAddResponse[] newArray(int size) {
            return new ReserveOrderUserAddResponse[size];
        }
    };
}
