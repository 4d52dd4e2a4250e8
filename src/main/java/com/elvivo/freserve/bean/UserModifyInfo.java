/*
 * Wraps the reply of a user info modify request, with Gson setting the success body and the error
 * body from their JSON keys. Both are carried through a Parcel.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserModifyInfoResponse;

public class UserModifyInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The body is written first and the error second to match UserModifyInfo(Parcel). The
        // nested objects get flags 0 instead of the flags passed in.
        dest.writeParcelable(this.userModifyInfoResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserModifyInfo() {
    }

    protected UserModifyInfo(Parcel in) {
        // Using each type's class loader lets the stored class name resolve to its CREATOR. A null
        // reads back as null.
        this.userModifyInfoResponse = in.readParcelable(UserModifyInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyInfo> CREATOR = new Parcelable.Creator<UserModifyInfo>() {
        @Override
        public UserModifyInfo createFromParcel(Parcel source) {
            return new UserModifyInfo(source);
        }

        @Override
        public UserModifyInfo[] newArray(int size) {
            return new UserModifyInfo[size];
        }
    };

    @SerializedName("UserModifyInfoResponse")
    public UserModifyInfoResponse userModifyInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
