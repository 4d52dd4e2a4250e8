package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reports whether a feedback submission succeeded, together with a message, and parcels both for
 * passing between Android components. Both methods handle a byte first and then a string, in that
 * order.
 */
public class FeedbackAddResponse implements Parcelable {
    public boolean isSuccess;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        // A null message is allowed; readString returns null for it.
        dest.writeString(this.message);
    }

    public FeedbackAddResponse() {
    }

    protected FeedbackAddResponse(Parcel in) {
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        this.isSuccess = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Parcelable.Creator<FeedbackAddResponse> CREATOR = new Parcelable.Creator<FeedbackAddResponse>() {
        @Override
        public FeedbackAddResponse createFromParcel(Parcel source) {
            return new FeedbackAddResponse(source);
        }

        @Override
        public FeedbackAddResponse[] newArray(int size) {
            return new FeedbackAddResponse[size];
        }
    };
}
