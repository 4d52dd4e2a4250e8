/*
 * Holds a login reply, where Gson fills either the login response or the error, and copies it
 * through a Parcel. The two fields travel as nested Parcelables in a fixed order, response then
 * error, on both the write side and the read side. A field left null by Gson is written as null
 * and read back as null, so the receiver can still tell success from error by which field is set.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserLoginResponse;

/**
 * Gson envelope keyed by "UserLoginResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class UserLogin implements Parcelable {
    @SerializedName("UserLoginResponse")
    public UserLoginResponse userLoginResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userLoginResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserLogin() {
    }

    protected UserLogin(Parcel in) {
        // Must read in the same order writeToParcel wrote, using each nested type's own class
        // loader.
        this.userLoginResponse = in.readParcelable(UserLoginResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<UserLogin> CREATOR = new Creator<UserLogin>() {
        @Override
        public UserLogin createFromParcel(Parcel source) {
            return new UserLogin(source);
        }

        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }
    };
}
