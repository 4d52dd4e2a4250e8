/*
 * A Parcelable with no fields: it writes and reads nothing, and CREATOR hands back a new empty
 * object, so only its type carries meaning to the receiver.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageClickParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MessageClickParam() {
    }

    /**
     * Consumes no bytes from the Parcel, matching the empty writeToParcel above.
     */
    protected MessageClickParam(Parcel in) {
    }

    public static final Creator<MessageClickParam> CREATOR = new Creator<MessageClickParam>() {
        @Override
        public MessageClickParam createFromParcel(Parcel source) {
            return new MessageClickParam(source);
        }

        @Override
        public MessageClickParam[] newArray(int size) {
            return new MessageClickParam[size];
        }
    };
}
