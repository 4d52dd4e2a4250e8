/*
 * Carries a single success flag through Android Parcels as one byte, with CREATOR rebuilding the
 * object through the Parcel constructor.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockDeleteResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0. The constructor maps any nonzero byte back to true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public BlockDeleteResponse() {
    }

    protected BlockDeleteResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BlockDeleteResponse> CREATOR = new Parcelable.Creator<BlockDeleteResponse>() {
        @Override
        public BlockDeleteResponse createFromParcel(Parcel source) {
            return new BlockDeleteResponse(source);
        }

        @Override
        public BlockDeleteResponse[] newArray(int size) {
            return new BlockDeleteResponse[size];
        }
    };
}
