/*
 * Holds a page of CarefullyChosenUser entries and a more-pages flag, writable into a Parcel and
 * rebuildable from one; here the flag is written before the list, and the constructor must read in
 * that same order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CarefullyChosenUser;

import java.util.ArrayList;

public class UserSceneListResponse implements Parcelable {

    /**
     *  是否有下一页
     */
    public boolean hasNext;
    /**
     * 精选用户数组
     */
    public ArrayList<CarefullyChosenUser> carefullyChosenUsers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true or 0 for false, ahead of the list.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        // Writes the count and then each element; a null list is written as count -1.
        dest.writeTypedList(this.carefullyChosenUsers);
    }

    public UserSceneListResponse() {
    }

    protected UserSceneListResponse(Parcel in) {
        // The flag byte comes first, matching writeToParcel; reading the list first would misread
        // the data.
        this.hasNext = in.readByte() != 0;
        // Each element is rebuilt with CarefullyChosenUser.CREATOR, and a count of -1 gives back
        // null.
        this.carefullyChosenUsers = in.createTypedArrayList(CarefullyChosenUser.CREATOR);
    }

    public static final Creator<UserSceneListResponse> CREATOR = new Creator<UserSceneListResponse>() {
        @Override
        public UserSceneListResponse createFromParcel(Parcel source) {
            return new UserSceneListResponse(source);
        }

        @Override
        public UserSceneListResponse[] newArray(int size) {
            return new UserSceneListResponse[size];
        }
    };
}
