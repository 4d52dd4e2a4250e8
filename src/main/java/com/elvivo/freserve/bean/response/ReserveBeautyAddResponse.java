/*
 * Carries a success flag and a ReserveBeauty object through an Android Parcel. writeToParcel
 * writes the flag byte and then the nested parcelable, and the Parcel constructor reads them in
 * that order. Both sides must change together, or the second read starts at the wrong position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveBeauty;

public class ReserveBeautyAddResponse implements Parcelable {
    public boolean isSuccess;
    public ReserveBeauty reserveBeauty;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.reserveBeauty, 0);
    }

    public ReserveBeautyAddResponse() {
    }

    protected ReserveBeautyAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        // readParcelable resolves the class name stored by writeParcelable through the given
        // loader. A null reserveBeauty is written as a null marker and comes back as null.
        this.reserveBeauty = in.readParcelable(ReserveBeauty.class.getClassLoader());
    }

    public static final Creator<ReserveBeautyAddResponse> CREATOR = new Creator<ReserveBeautyAddResponse>() {
        @Override
        public ReserveBeautyAddResponse createFromParcel(Parcel source) {
            return new ReserveBeautyAddResponse(source);
        }

        @Override
        public ReserveBeautyAddResponse[] newArray(int size) {
            return new ReserveBeautyAddResponse[size];
        }
    };
}
