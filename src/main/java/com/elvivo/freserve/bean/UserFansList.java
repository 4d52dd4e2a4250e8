/*
 * Wraps the reply of a fans list request. The list body and the error body are each bound by Gson
 * to their JSON keys and carried through a Parcel in a fixed order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserFansListResponse;

public class UserFansList implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The error body follows the list body, and UserFansList(Parcel) reads them back in that
        // same order. The nested writes use flags 0.
        dest.writeParcelable(this.userFansListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserFansList() {
    }

    protected UserFansList(Parcel in) {
        // Each nested object is read with its own type's class loader so its CREATOR can be found.
        // A null written here reads back as null.
        this.userFansListResponse = in.readParcelable(UserFansListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserFansList> CREATOR = new Parcelable.Creator<UserFansList>() {
        @Override
        public UserFansList createFromParcel(Parcel source) {
            return new UserFansList(source);
        }

        @Override
        public UserFansList[] newArray(int size) {
            return new UserFansList[size];
        }
    };

    @SerializedName("UserFansListResponse")
    public UserFansListResponse userFansListResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
