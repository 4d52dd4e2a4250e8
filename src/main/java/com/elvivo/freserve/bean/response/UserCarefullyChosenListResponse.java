/*
 * Holds a list of CarefullyChosenUser entries plus a hasNext flag and moves them through an
 * Android Parcel. The list is written first and then the flag byte, and the Parcel constructor
 * reads them in that same order. CREATOR rebuilds the whole object.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CarefullyChosenUser;

import java.util.ArrayList;

public class UserCarefullyChosenListResponse implements Parcelable {
    public ArrayList<CarefullyChosenUser> carefullyChosenUsers;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element without class names, so reading
        // depends on CarefullyChosenUser.CREATOR. A null list is written with a count of -1.
        dest.writeTypedList(this.carefullyChosenUsers);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public UserCarefullyChosenListResponse() {
    }

    protected UserCarefullyChosenListResponse(Parcel in) {
        this.carefullyChosenUsers = in.createTypedArrayList(CarefullyChosenUser.CREATOR);
        // Read after the list, matching the write order. Reading the flag first would take the
        // list's count as the flag.
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<UserCarefullyChosenListResponse> CREATOR = new Creator<UserCarefullyChosenListResponse>() {
        @Override
        public UserCarefullyChosenListResponse createFromParcel(Parcel source) {
            return new UserCarefullyChosenListResponse(source);
        }

        @Override
        public UserCarefullyChosenListResponse[] newArray(int size) {
            return new UserCarefullyChosenListResponse[size];
        }
    };
}
