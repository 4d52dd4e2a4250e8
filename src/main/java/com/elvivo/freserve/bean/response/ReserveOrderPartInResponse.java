/*
 * Carries a success flag and one ReserveOrderUser through an Android Parcel. writeToParcel writes
 * the flag byte and then the nested parcelable, and the Parcel constructor reads both in that
 * order. CREATOR is the entry point the platform uses to rebuild it.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveOrderUser;

public class ReserveOrderPartInResponse implements Parcelable {
    public boolean isSuccess;
    public ReserveOrderUser reserveOrderUser;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.reserveOrderUser, 0);
    }

    public ReserveOrderPartInResponse() {
    }

    protected ReserveOrderPartInResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        // The nested object is found by the class name stored when it was written, using
        // ReserveOrderUser's loader. A null user comes back as null, even when isSuccess is true.
        this.reserveOrderUser = in.readParcelable(ReserveOrderUser.class.getClassLoader());
    }

    public static final Creator<ReserveOrderPartInResponse> CREATOR = new Creator<ReserveOrderPartInResponse>() {
        @Override
        public ReserveOrderPartInResponse createFromParcel(Parcel source) {
            return new ReserveOrderPartInResponse(source);
        }

        @Override
        public ReserveOrderPartInResponse[] newArray(int size) {
            return new ReserveOrderPartInResponse[size];
        }
    };
}
