/*
 * Holds the reply to a registration call, keyed for Gson as "UserRegisterResponse" on success and
 * "ErrorResponse" on failure. The Parcelable methods let the parsed reply move between components.
 * writeToParcel and the Parcel constructor keep one fixed order of the two parts, and CREATOR
 * connects the two.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserRegisterResponse;

public class UserRegister implements Parcelable {

    @SerializedName("UserRegisterResponse")
    public UserRegisterResponse userRegisterResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success part is written first, matching the first read in the constructor below.
        dest.writeParcelable(this.userRegisterResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserRegister() {
    }

    protected UserRegister(Parcel in) {
        // A part left unset in the reply is written as null and read back as null, so callers
        // still need a null check after unparcelling.
        this.userRegisterResponse = in.readParcelable(UserRegisterResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegister> CREATOR = new Parcelable.Creator<UserRegister>() {
        @Override
        public UserRegister createFromParcel(Parcel source) {
            return new UserRegister(source);
        }

        @Override
        public UserRegister[] newArray(int size) {
            return new UserRegister[size];
        }
    };
}
