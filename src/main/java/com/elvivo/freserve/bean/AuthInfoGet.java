/*
 * Container for the reply of an auth-info fetch, filled by Gson from the "AuthInfoGetResponse" and
 * "ErrorResponse" JSON keys. It is Parcelable so the whole reply can be passed in a Bundle.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.AuthInfoGetResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class AuthInfoGet implements Parcelable {
    @SerializedName("AuthInfoGetResponse")
    public AuthInfoGetResponse authInfoGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.authInfoGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public AuthInfoGet() {
    }

    /**
     * The two reads follow the order used by writeToParcel, success object first. Each read uses
     * the class loader of its own type so the nested Parcelable can be found and built.
     */
    protected AuthInfoGet(Parcel in) {
        this.authInfoGetResponse = in.readParcelable(AuthInfoGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AuthInfoGet> CREATOR = new Creator<AuthInfoGet>() {
        @Override
        public AuthInfoGet createFromParcel(Parcel source) {
            return new AuthInfoGet(source);
        }

        @Override
        public AuthInfoGet[] newArray(int size) {
            return new AuthInfoGet[size];
        }
    };
}
