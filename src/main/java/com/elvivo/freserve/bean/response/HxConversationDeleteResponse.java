package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result of deleting a conversation, holding only a success flag. The flag is written
 * as one byte and read back by the Parcel constructor.
 */
public class HxConversationDeleteResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is encoded as byte 1 or 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HxConversationDeleteResponse() {
    }

    protected HxConversationDeleteResponse(Parcel in) {
        // Reverses that encoding; any non-zero value gives true.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HxConversationDeleteResponse> CREATOR = new Parcelable.Creator<HxConversationDeleteResponse>() {
        @Override
        public HxConversationDeleteResponse createFromParcel(Parcel source) {
            return new HxConversationDeleteResponse(source);
        }

        // Lets the platform allocate typed arrays of this class during unparcelling.
        @Override
        public HxConversationDeleteResponse[] newArray(int size) {
            return new HxConversationDeleteResponse[size];
        }
    };
}
