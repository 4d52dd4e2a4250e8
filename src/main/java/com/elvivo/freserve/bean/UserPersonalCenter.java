/*
 * Holds the reply to a personal-center info request, with the success body under
 * "UserPersonalCenterInfoResponse" and a failure under "ErrorResponse" for Gson. As a Parcelable
 * it can carry the parsed reply to another component. writeToParcel sends the two parts in a set
 * order, and CREATOR hands the Parcel to the constructor, which reads them back in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserPersonalCenterInfoResponse;

public class UserPersonalCenter implements Parcelable {

    @SerializedName("UserPersonalCenterInfoResponse")
    public UserPersonalCenterInfoResponse userPersonalCenterInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both parts are written even when one is null, so the reader always finds two entries in
        // the same positions.
        dest.writeParcelable(this.userPersonalCenterInfoResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserPersonalCenter() {
    }

    protected UserPersonalCenter(Parcel in) {
        // Each read uses the matching type's class loader. A part that was null when written is
        // read back as null.
        this.userPersonalCenterInfoResponse = in.readParcelable(UserPersonalCenterInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserPersonalCenter> CREATOR = new Parcelable.Creator<UserPersonalCenter>() {
        @Override
        public UserPersonalCenter createFromParcel(Parcel source) {
            return new UserPersonalCenter(source);
        }

        @Override
        public UserPersonalCenter[] newArray(int size) {
            return new UserPersonalCenter[size];
        }
    };
}
