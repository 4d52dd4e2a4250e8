package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of cancelling a follow that holds only a success flag. The flag crosses the
 * parcel as a single byte.
 */
public class FollowCancelResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public FollowCancelResponse() {
    }

    protected FollowCancelResponse(Parcel in) {
        // The byte written above is turned back into a boolean: 1 gives true and 0 gives false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FollowCancelResponse> CREATOR = new Parcelable.Creator<FollowCancelResponse>() {
        @Override
        public FollowCancelResponse createFromParcel(Parcel source) {
            return new FollowCancelResponse(source);
        }

        @Override
        public FollowCancelResponse[] newArray(int size) {
            return new FollowCancelResponse[size];
        }
    };
}
