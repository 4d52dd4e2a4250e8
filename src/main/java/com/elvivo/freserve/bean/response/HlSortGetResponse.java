package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding one int, sortNumber, written and read as a single int.
 */
public class HlSortGetResponse implements Parcelable {
    public int sortNumber;

    @Override
    public int describeContents() {
        // 0 indicates that no file descriptors are inside the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sortNumber);
    }

    public HlSortGetResponse() {
    }

    protected HlSortGetResponse(Parcel in) {
        // Restores the single int written by writeToParcel; there are no other fields to keep in
        // order.
        this.sortNumber = in.readInt();
    }

    public static final Parcelable.Creator<HlSortGetResponse> CREATOR = new Parcelable.Creator<HlSortGetResponse>() {
        @Override
        public HlSortGetResponse createFromParcel(Parcel source) {
            return new HlSortGetResponse(source);
        }

        @Override
        public HlSortGetResponse[] newArray(int size) {
            return new HlSortGetResponse[size];
        }
    };
}
