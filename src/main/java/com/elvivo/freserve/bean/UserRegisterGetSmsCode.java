/*
 * Holds the reply to the request for a registration SMS code, keyed for Gson as
 * "UserRegisterGetSmsCodeResponse" on success and "ErrorResponse" on failure. It implements
 * Parcelable so the parsed reply can be handed between components. writeToParcel and the Parcel
 * constructor must agree on the order of the two parts, and CREATOR calls that constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserRegisterGetSmsCodeResponse;

public class UserRegisterGetSmsCode implements Parcelable {
    @SerializedName("UserRegisterGetSmsCodeResponse")
    public UserRegisterGetSmsCodeResponse userRegisterGetSmsCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both parts are always written, null or not, so the two reads in the constructor stay
        // aligned.
        dest.writeParcelable(this.userRegisterGetSmsCodeResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserRegisterGetSmsCode() {
    }

    protected UserRegisterGetSmsCode(Parcel in) {
        // These reads mirror the writes; whichever part the server left out comes back as null
        // here.
        this.userRegisterGetSmsCodeResponse = in.readParcelable(UserRegisterGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterGetSmsCode> CREATOR = new Parcelable.Creator<UserRegisterGetSmsCode>() {
        @Override
        public UserRegisterGetSmsCode createFromParcel(Parcel source) {
            return new UserRegisterGetSmsCode(source);
        }

        @Override
        public UserRegisterGetSmsCode[] newArray(int size) {
            return new UserRegisterGetSmsCode[size];
        }
    };
}
