/*
 * Holds a list of Follow entries and a hasNext flag for passing through an Android Parcel.
 * writeToParcel writes the typed list and then the flag byte, and the Parcel constructor mirrors
 * that order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Follow;

import java.util.ArrayList;

public class UserFollowListResponse implements Parcelable {
    public ArrayList<Follow> follows;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.follows);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public UserFollowListResponse() {
    }

    protected UserFollowListResponse(Parcel in) {
        // Follow.CREATOR rebuilds each element. A list written as null comes back as null, so
        // follows may be null after unparcelling.
        this.follows = in.createTypedArrayList(Follow.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<UserFollowListResponse> CREATOR = new Creator<UserFollowListResponse>() {
        @Override
        public UserFollowListResponse createFromParcel(Parcel source) {
            return new UserFollowListResponse(source);
        }

        @Override
        public UserFollowListResponse[] newArray(int size) {
            return new UserFollowListResponse[size];
        }
    };
}
