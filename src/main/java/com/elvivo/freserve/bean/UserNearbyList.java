/*
 * Holds the reply to a nearby-users list call, keyed for Gson as "UserNearbyListResponse" on
 * success or "ErrorResponse" on failure. It is parcelled so the parsed result can be handed to
 * another screen or service. The write and read methods move the two parts in one fixed order,
 * success first and error second, and CREATOR links the stream back to the Parcel constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserNearbyListResponse;

public class UserNearbyList implements Parcelable {

    @SerializedName("UserNearbyListResponse")
    public UserNearbyListResponse userNearbyListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userNearbyListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserNearbyList() {
    }

    protected UserNearbyList(Parcel in) {
        // The reads must stay in step with writeToParcel; a missing part comes back as null.
        this.userNearbyListResponse = in.readParcelable(UserNearbyListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserNearbyList> CREATOR = new Parcelable.Creator<UserNearbyList>() {
        @Override
        public UserNearbyList createFromParcel(Parcel source) {
            return new UserNearbyList(source);
        }

        @Override
        public UserNearbyList[] newArray(int size) {
            return new UserNearbyList[size];
        }
    };
}
