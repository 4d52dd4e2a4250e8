package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of a follow request that holds only a success flag. The flag is stored as one
 * byte and restored by the Parcel constructor.
 */
public class FollowResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public FollowResponse() {
    }

    protected FollowResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    /**
     * CREATOR hands the source parcel to the protected constructor, which reads the flag.
     */
    public static final Parcelable.Creator<FollowResponse> CREATOR = new Parcelable.Creator<FollowResponse>() {
        @Override
        public FollowResponse createFromParcel(Parcel source) {
            return new FollowResponse(source);
        }

        // Lets the platform allocate typed arrays when it unparcels arrays of this class.
        @Override
        public FollowResponse[] newArray(int size) {
            return new FollowResponse[size];
        }
    };
}
