/*
 * Holds the reply to a check-code request made during registration, with
 * "UserRegisterCheckCodeResponse" on success and "ErrorResponse" on failure as the Gson keys. The
 * object can cross component boundaries as a Parcelable. The writes and reads handle the two parts
 * in one order, and CREATOR builds instances from a Parcel through the constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserRegisterCheckCodeResponse;

public class UserRegisterCheckCode implements Parcelable {
    @SerializedName("UserRegisterCheckCodeResponse")
    public UserRegisterCheckCodeResponse userRegisterCheckCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested writes pass flag 0 instead of forwarding the flags argument they receive.
        dest.writeParcelable(this.userRegisterCheckCodeResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserRegisterCheckCode() {
    }

    protected UserRegisterCheckCode(Parcel in) {
        // Each part is read with its own type's class loader and in the order of the writes above,
        // so a swap on one side only would break unparcelling.
        this.userRegisterCheckCodeResponse = in.readParcelable(UserRegisterCheckCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRegisterCheckCode> CREATOR = new Parcelable.Creator<UserRegisterCheckCode>() {
        @Override
        public UserRegisterCheckCode createFromParcel(Parcel source) {
            return new UserRegisterCheckCode(source);
        }

        @Override
        public UserRegisterCheckCode[] newArray(int size) {
            return new UserRegisterCheckCode[size];
        }
    };
}
