/*
 * Holds the unbind-request reply as parsed by Gson, with one field for each top-level JSON key
 * ("AuthUnBindResponse" and "ErrorResponse"). Both fields are serialised through an Android Parcel
 * so the reply can be passed between components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.AuthUnBindResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class AuthUnBind implements Parcelable {
    @SerializedName("AuthUnBindResponse")
    public AuthUnBindResponse authUnBindResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success object is written first and the error second. The Parcel constructor must
        // read them in this same order, and a null field comes back as null.
        dest.writeParcelable(this.authUnBindResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public AuthUnBind() {
    }

    protected AuthUnBind(Parcel in) {
        this.authUnBindResponse = in.readParcelable(AuthUnBindResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AuthUnBind> CREATOR = new Creator<AuthUnBind>() {
        @Override
        public AuthUnBind createFromParcel(Parcel source) {
            return new AuthUnBind(source);
        }

        @Override
        public AuthUnBind[] newArray(int size) {
            return new AuthUnBind[size];
        }
    };
}
