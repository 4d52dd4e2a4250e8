/*
 * Keeps the success and error parts of a JSON reply, set by Gson from the "FollowCancelResponse"
 * and "ErrorResponse" keys, and carries them through a Parcel. Both parts are written and read as
 * nested Parcelables in one fixed order, and CREATOR rebuilds the object from that data.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.FollowCancelResponse;

public class FollowCancel implements Parcelable {

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    @SerializedName("FollowCancelResponse")
    public FollowCancelResponse followCancelResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.followCancelResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public FollowCancel() {
    }

    protected FollowCancel(Parcel in) {
        // Each nested read passes its own class's loader so the Parcel can create that type. This
        // read order must match writeToParcel.
        this.followCancelResponse = in.readParcelable(FollowCancelResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<FollowCancel> CREATOR = new Parcelable.Creator<FollowCancel>() {
        @Override
        public FollowCancel createFromParcel(Parcel source) {
            return new FollowCancel(source);
        }

        @Override
        public FollowCancel[] newArray(int size) {
            return new FollowCancel[size];
        }
    };
}
