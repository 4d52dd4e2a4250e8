package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.OfficialActivity;

import java.util.ArrayList;

/**
 * Holds one page of OfficialActivity entries and a hasNext flag, as a Parcelable for passing
 * between Android components. The flag byte is written before the list, and the Parcel constructor
 * must read them in that order, or the list's leading count would be taken as the flag.
 */
public class OfficialActivityListResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<OfficialActivity> officialActivities;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.officialActivities);
    }

    public OfficialActivityListResponse() {
    }

    protected OfficialActivityListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // OfficialActivity.CREATOR rebuilds each element; a null list comes back as null.
        this.officialActivities = in.createTypedArrayList(OfficialActivity.CREATOR);
    }

    public static final Parcelable.Creator<OfficialActivityListResponse> CREATOR = new Parcelable.Creator<OfficialActivityListResponse>() {
        @Override
        public OfficialActivityListResponse createFromParcel(Parcel source) {
            return new OfficialActivityListResponse(source);
        }

        @Override
        public OfficialActivityListResponse[] newArray(int size) {
            return new OfficialActivityListResponse[size];
        }
    };
}
