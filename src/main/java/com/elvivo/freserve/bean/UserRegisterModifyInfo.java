/*
 * Holds the reply to the request that edits profile info during registration, with
 * "UserRegisterModifyInfoResponse" on success and "ErrorResponse" on failure as the Gson keys. As
 * a Parcelable it can be passed to other components. The two parts are written and read in one
 * shared order, and CREATOR hands incoming Parcels to the constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserRegisterModifyInfoResponse;

public class UserRegisterModifyInfo implements Parcelable {

    @SerializedName("UserRegisterModifyInfoResponse")
    public UserRegisterModifyInfoResponse userRegisterModifyInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Success first, then error; the constructor depends on this exact sequence.
        dest.writeParcelable(this.userRegisterModifyInfoResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserRegisterModifyInfo() {
    }

    protected UserRegisterModifyInfo(Parcel in) {
        // Reading with each type's own class loader lets the platform find the nested CREATOR. A
        // null written above reads back as null.
        this.userRegisterModifyInfoResponse = in.readParcelable(UserRegisterModifyInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterModifyInfo> CREATOR = new Parcelable.Creator<UserRegisterModifyInfo>() {
        @Override
        public UserRegisterModifyInfo createFromParcel(Parcel source) {
            return new UserRegisterModifyInfo(source);
        }

        @Override
        public UserRegisterModifyInfo[] newArray(int size) {
            return new UserRegisterModifyInfo[size];
        }
    };
}
