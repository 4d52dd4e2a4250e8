package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of adding or updating a push device, holding only a success flag. The flag
 * crosses the parcel as one byte that the Parcel constructor turns back into a boolean.
 */
public class PushDeviceAddOrUpdateResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 1 stands for true and byte 0 for false.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public PushDeviceAddOrUpdateResponse() {
    }

    protected PushDeviceAddOrUpdateResponse(Parcel in) {
        // Any non-zero byte gives true.
        this.isSuccess = in.readByte() != 0;
    }

    /**
     * Must stay public, static, final and named CREATOR, because the platform finds it by
     * reflection.
     */
    public static final Parcelable.Creator<PushDeviceAddOrUpdateResponse> CREATOR = new Parcelable.Creator<PushDeviceAddOrUpdateResponse>() {
        @Override
        public PushDeviceAddOrUpdateResponse createFromParcel(Parcel source) {
            return new PushDeviceAddOrUpdateResponse(source);
        }

        @Override
        public PushDeviceAddOrUpdateResponse[] newArray(int size) {
            return new PushDeviceAddOrUpdateResponse[size];
        }
    };
}
