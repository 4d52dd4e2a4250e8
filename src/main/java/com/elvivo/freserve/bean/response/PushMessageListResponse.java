package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Message;

import java.util.ArrayList;

/**
 * Holds one page of Message entries and a hasNext flag, as a Parcelable for transfer between
 * Android components. writeToParcel puts the flag byte ahead of the list, and the Parcel
 * constructor reads them back in that same order.
 */
public class PushMessageListResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<Message> messages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // A count is written before the elements, and -1 is written for a null list.
        dest.writeTypedList(this.messages);
    }

    public PushMessageListResponse() {
    }

    protected PushMessageListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // Message.CREATOR rebuilds each element, and a count of -1 gives null rather than an empty
        // list.
        this.messages = in.createTypedArrayList(Message.CREATOR);
    }

    public static final Parcelable.Creator<PushMessageListResponse> CREATOR = new Parcelable.Creator<PushMessageListResponse>() {
        @Override
        public PushMessageListResponse createFromParcel(Parcel source) {
            return new PushMessageListResponse(source);
        }

        // Allocates the typed array the platform needs when it unparcels arrays of this class.
        @Override
        public PushMessageListResponse[] newArray(int size) {
            return new PushMessageListResponse[size];
        }
    };
}
