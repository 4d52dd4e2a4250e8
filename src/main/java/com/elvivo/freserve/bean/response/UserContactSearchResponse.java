/*
 * Holds a list of UserContactSearch entries and a hasNext flag for passing through an Android
 * Parcel. The flag byte is written first and the typed list second, and the Parcel constructor
 * reads them in that same order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.UserContactSearch;

import java.util.ArrayList;

public class UserContactSearchResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<UserContactSearch> userContactSearch;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.userContactSearch);
    }

    public UserContactSearchResponse() {
    }

    protected UserContactSearchResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // Each element is rebuilt by UserContactSearch.CREATOR, which must read exactly what the
        // element's writeToParcel wrote. A list written as null is read back as null.
        this.userContactSearch = in.createTypedArrayList(UserContactSearch.CREATOR);
    }

    public static final Creator<UserContactSearchResponse> CREATOR = new Creator<UserContactSearchResponse>() {
        @Override
        public UserContactSearchResponse createFromParcel(Parcel source) {
            return new UserContactSearchResponse(source);
        }

        @Override
        public UserContactSearchResponse[] newArray(int size) {
            return new UserContactSearchResponse[size];
        }
    };
}
