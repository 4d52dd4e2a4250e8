/*
 * Holds a list of Fan entries and a hasNext flag so they can pass through an Android Parcel. The
 * list is written before the flag, and the Parcel constructor reads them in the same order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Fan;

import java.util.ArrayList;

public class UserFansListResponse implements Parcelable {
    public ArrayList<Fan> fans;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fans);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public UserFansListResponse() {
    }

    protected UserFansListResponse(Parcel in) {
        // Elements come from Fan.CREATOR. A null list on the writing side is restored as null, not
        // as an empty list.
        this.fans = in.createTypedArrayList(Fan.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<UserFansListResponse> CREATOR = new Creator<UserFansListResponse>() {
        @Override
        public UserFansListResponse createFromParcel(Parcel source) {
            return new UserFansListResponse(source);
        }

        @Override
        public UserFansListResponse[] newArray(int size) {
            return new UserFansListResponse[size];
        }
    };
}
