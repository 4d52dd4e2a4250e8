/*
 * Carries one success flag across Android Parcels as a single byte, with CREATOR rebuilding
 * instances through the Parcel constructor.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicCommentAddResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0, and the constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public DynamicCommentAddResponse() {
    }

    protected DynamicCommentAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicCommentAddResponse> CREATOR = new Parcelable.Creator<DynamicCommentAddResponse>() {
        @Override
        public DynamicCommentAddResponse createFromParcel(Parcel source) {
            return new DynamicCommentAddResponse(source);
        }

        @Override
        public DynamicCommentAddResponse[] newArray(int size) {
            return new DynamicCommentAddResponse[size];
        }
    };
}
