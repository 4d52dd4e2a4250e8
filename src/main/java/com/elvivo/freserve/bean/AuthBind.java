/*
 * Receives the bind-request reply through Gson, with the "AuthBindResponse" or "ErrorResponse"
 * object in its two fields. Both are parcelled so the reply can pass between Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.AuthBindResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class AuthBind implements Parcelable {
    @SerializedName("AuthBindResponse")
    public AuthBindResponse authBindResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object together with its class name, so the reader
        // needs that type's class loader to rebuild it. A null field writes only a null marker.
        dest.writeParcelable(this.authBindResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public AuthBind() {
    }

    protected AuthBind(Parcel in) {
        this.authBindResponse = in.readParcelable(AuthBindResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AuthBind> CREATOR = new Creator<AuthBind>() {
        @Override
        public AuthBind createFromParcel(Parcel source) {
            return new AuthBind(source);
        }

        @Override
        public AuthBind[] newArray(int size) {
            return new AuthBind[size];
        }
    };
}
