/*
 * Holds two parts of one JSON reply, mapped by Gson from the "GetQiNiuUploadTokenResponse" and
 * "ErrorResponse" keys, and passes them between Android components as a Parcel. writeToParcel
 * writes the first part and then the second, the Parcel constructor reads them in that same order,
 * and CREATOR calls that constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.GetQiNiuUploadTokenResponse;

public class GetQiNiuUploadToken implements Parcelable {

    @SerializedName("GetQiNiuUploadTokenResponse")
    public GetQiNiuUploadTokenResponse getQiNiuUploadTokenResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null part is written as a null marker, so after a round trip the missing part is null
        // again rather than an empty object.
        dest.writeParcelable(this.getQiNiuUploadTokenResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public GetQiNiuUploadToken() {
    }

    protected GetQiNiuUploadToken(Parcel in) {
        this.getQiNiuUploadTokenResponse = in.readParcelable(GetQiNiuUploadTokenResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetQiNiuUploadToken> CREATOR = new Parcelable.Creator<GetQiNiuUploadToken>() {
        @Override
        public GetQiNiuUploadToken createFromParcel(Parcel source) {
            return new GetQiNiuUploadToken(source);
        }

        @Override
        public GetQiNiuUploadToken[] newArray(int size) {
            return new GetQiNiuUploadToken[size];
        }
    };
}
