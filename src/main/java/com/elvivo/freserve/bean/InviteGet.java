/*
 * Holds the outcome of an invite-get request as two Gson-mapped fields, a success body and an
 * error body, either of which stays null when its JSON key is missing. The Parcelable methods
 * write both nested objects in order, and CREATOR rebuilds them from a Parcel.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.InviteGetResponse;

public class InviteGet implements Parcelable {

    @SerializedName("InviteGetResponse")
    public InviteGetResponse inviteGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public InviteGet() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The error body is written second, matching the second read in the Parcel constructor.
        dest.writeParcelable(this.inviteGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    protected InviteGet(Parcel in) {
        this.inviteGetResponse = in.readParcelable(InviteGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<InviteGet> CREATOR = new Parcelable.Creator<InviteGet>() {
        @Override
        public InviteGet createFromParcel(Parcel source) {
            return new InviteGet(source);
        }

        @Override
        public InviteGet[] newArray(int size) {
            return new InviteGet[size];
        }
    };
}
