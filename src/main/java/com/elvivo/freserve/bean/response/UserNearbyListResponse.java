/*
 * Holds a page of CarefullyChosenUser entries plus a flag for whether another page follows, and
 * lets Android write both into a Parcel and rebuild them; the write and the read must keep the
 * same order, list first and flag second.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CarefullyChosenUser;

import java.util.ArrayList;

public class UserNearbyListResponse implements Parcelable {

    public ArrayList<CarefullyChosenUser> carefullyChosenUsers;

    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, then each element; a null list is written with
        // count -1.
        dest.writeTypedList(this.carefullyChosenUsers);
        // The flag follows the list, so the reader must take the list before this byte.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public UserNearbyListResponse() {
    }

    protected UserNearbyListResponse(Parcel in) {
        // createTypedArrayList rebuilds each element with CarefullyChosenUser.CREATOR and turns a
        // count of -1 back into null.
        this.carefullyChosenUsers = in.createTypedArrayList(CarefullyChosenUser.CREATOR);
        // Swapping this read with the list read would misalign the data, so it stays second.
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<UserNearbyListResponse> CREATOR = new Creator<UserNearbyListResponse>() {
        @Override
        public UserNearbyListResponse createFromParcel(Parcel source) {
            return new UserNearbyListResponse(source);
        }

        @Override
        public UserNearbyListResponse[] newArray(int size) {
            return new UserNearbyListResponse[size];
        }
    };
}
