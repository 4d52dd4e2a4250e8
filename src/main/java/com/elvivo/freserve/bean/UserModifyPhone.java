/*
 * Holds the reply to a phone-change request so that Gson can fill one of two keyed parts: the
 * success body under "UserModifyPhoneResponse" or the failure under "ErrorResponse". The result
 * can then be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the two parts in the same order, and CREATOR rebuilds an instance from
 * that stream.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserModifyPhoneResponse;

public class UserModifyPhone implements Parcelable {

    @SerializedName("UserModifyPhoneResponse")
    public UserModifyPhoneResponse userModifyPhoneResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success body is written first because the Parcel constructor reads it first;
        // reordering only one side would hand each field the other's type.
        dest.writeParcelable(this.userModifyPhoneResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserModifyPhone() {
    }

    /**
     * A reply usually fills only one part, so either read may yield null when a null marker was
     * written for it.
     */
    protected UserModifyPhone(Parcel in) {
        this.userModifyPhoneResponse = in.readParcelable(UserModifyPhoneResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyPhone> CREATOR = new Parcelable.Creator<UserModifyPhone>() {
        @Override
        public UserModifyPhone createFromParcel(Parcel source) {
            return new UserModifyPhone(source);
        }

        @Override
        public UserModifyPhone[] newArray(int size) {
            return new UserModifyPhone[size];
        }
    };
}
