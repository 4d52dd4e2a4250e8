package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.PushMessageListResponse;

/**
 * Wraps the reply of a push-message list request as a Gson-mapped success body and error body.
 * writeToParcel stores both as nested Parcelables, the protected constructor reads them back in
 * the same order, and CREATOR is the hook Android uses when unpacking.
 */
public class PushMessageList implements Parcelable {

    @SerializedName("PushMessageListResponse")
    public PushMessageListResponse pushMessageListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The response is written before the error, matching the read order in the constructor.
        dest.writeParcelable(this.pushMessageListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public PushMessageList() {
    }

    protected PushMessageList(Parcel in) {
        this.pushMessageListResponse = in.readParcelable(PushMessageListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushMessageList> CREATOR = new Parcelable.Creator<PushMessageList>() {
        @Override
        public PushMessageList createFromParcel(Parcel source) {
            return new PushMessageList(source);
        }

        @Override
        public PushMessageList[] newArray(int size) {
            return new PushMessageList[size];
        }
    };
}
