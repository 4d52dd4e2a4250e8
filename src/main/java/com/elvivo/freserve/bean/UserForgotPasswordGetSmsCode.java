/*
 * Wraps the reply to a forgot-password SMS code request, with Gson binding the success body and
 * the error body to their JSON keys. The pair can be passed through a Parcel, body first and error
 * second.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserForgotPasswordGetSmsCodeResponse;

public class UserForgotPasswordGetSmsCode implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading constructor depends on this order. writeParcelable stores each nested
        // object's class name before that object's own contents, and null fields are written as
        // null markers.
        dest.writeParcelable(this.userForgotPasswordGetSmsCodeResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserForgotPasswordGetSmsCode() {
    }

    protected UserForgotPasswordGetSmsCode(Parcel in) {
        // The matching class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.userForgotPasswordGetSmsCodeResponse = in.readParcelable(UserForgotPasswordGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserForgotPasswordGetSmsCode> CREATOR = new Parcelable.Creator<UserForgotPasswordGetSmsCode>() {
        @Override
        public UserForgotPasswordGetSmsCode createFromParcel(Parcel source) {
            return new UserForgotPasswordGetSmsCode(source);
        }

        @Override
        public UserForgotPasswordGetSmsCode[] newArray(int size) {
            return new UserForgotPasswordGetSmsCode[size];
        }
    };

    @SerializedName("UserForgotPasswordGetSmsCodeResponse")
    public UserForgotPasswordGetSmsCodeResponse userForgotPasswordGetSmsCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
