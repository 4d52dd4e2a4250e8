/*
 * Parcelable result with one success flag, which writeToParcel writes as a byte and which the
 * constructor reached through CREATOR reads back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockAddResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is encoded as 1 or 0 and is decoded on the read side by testing for nonzero.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public BlockAddResponse() {
    }

    protected BlockAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BlockAddResponse> CREATOR = new Parcelable.Creator<BlockAddResponse>() {
        @Override
        public BlockAddResponse createFromParcel(Parcel source) {
            return new BlockAddResponse(source);
        }

        @Override
        public BlockAddResponse[] newArray(int size) {
            return new BlockAddResponse[size];
        }
    };
}
