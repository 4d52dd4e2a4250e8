package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries an upload token string as a Parcelable, so it can be passed between Android components.
 * The token is the only field that is written and read.
 */
public class GetQiNiuUploadTokenResponse implements Parcelable {
    public String uploadToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so a missing token survives
        // the round trip unchanged.
        dest.writeString(this.uploadToken);
    }

    public GetQiNiuUploadTokenResponse() {
    }

    protected GetQiNiuUploadTokenResponse(Parcel in) {
        this.uploadToken = in.readString();
    }

    public static final Parcelable.Creator<GetQiNiuUploadTokenResponse> CREATOR = new Parcelable.Creator<GetQiNiuUploadTokenResponse>() {
        @Override
        public GetQiNiuUploadTokenResponse createFromParcel(Parcel source) {
            return new GetQiNiuUploadTokenResponse(source);
        }

        // Gives back an empty typed array of the requested size; every slot starts as null.
        @Override
        public GetQiNiuUploadTokenResponse[] newArray(int size) {
            return new GetQiNiuUploadTokenResponse[size];
        }
    };
}
