/*
 * Holds one page of a user's Dynamic items, that user's CarefullyChosenUser and AuthInfo records,
 * and a hasNext flag, all parcelled for transfer between Android components. writeToParcel emits
 * the four fields in a fixed sequence and the Parcel constructor consumes them in that same
 * sequence. A new field has to go in at the same position in both methods, or every later field is
 * misread.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.AuthInfo;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.Dynamic;

import java.util.ArrayList;

public class DynamicUserListResponse implements Parcelable {
    public CarefullyChosenUser carefullyChosenUser;
    public AuthInfo authInfo;
    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    public DynamicUserListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.carefullyChosenUser, 0);
        dest.writeParcelable(this.authInfo, 0);
        // A null list is written as a length of -1 and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.dynamics);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected DynamicUserListResponse(Parcel in) {
        this.carefullyChosenUser = in.readParcelable(CarefullyChosenUser.class.getClassLoader());
        this.authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicUserListResponse> CREATOR = new Parcelable.Creator<DynamicUserListResponse>() {
        @Override
        public DynamicUserListResponse createFromParcel(Parcel source) {
            return new DynamicUserListResponse(source);
        }

        @Override
        public DynamicUserListResponse[] newArray(int size) {
            return new DynamicUserListResponse[size];
        }
    };
}
