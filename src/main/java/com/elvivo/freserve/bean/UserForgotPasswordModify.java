/*
 * Wraps the reply to a forgot-password modify request, keeping a success body and an error body
 * that Gson fills from their JSON keys. Both are written to and read from a Parcel in one fixed
 * order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserForgotPasswordModifyResponse;

public class UserForgotPasswordModify implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UserForgotPasswordModify(Parcel) reads the body first and the error second. Any new
        // field therefore has to be added at the same position on both sides.
        dest.writeParcelable(this.userForgotPasswordModifyResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserForgotPasswordModify() {
    }

    protected UserForgotPasswordModify(Parcel in) {
        this.userForgotPasswordModifyResponse = in.readParcelable(UserForgotPasswordModifyResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android rebuilds single objects through createFromParcel and arrays through newArray.
     */
    public static final Parcelable.Creator<UserForgotPasswordModify> CREATOR = new Parcelable.Creator<UserForgotPasswordModify>() {
        @Override
        public UserForgotPasswordModify createFromParcel(Parcel source) {
            return new UserForgotPasswordModify(source);
        }

        @Override
        public UserForgotPasswordModify[] newArray(int size) {
            return new UserForgotPasswordModify[size];
        }
    };

    @SerializedName("UserForgotPasswordModifyResponse")
    public UserForgotPasswordModifyResponse userForgotPasswordModifyResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
