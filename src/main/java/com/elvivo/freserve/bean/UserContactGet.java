/*
 * Wraps the reply of a contact fetch, with Gson binding the contact body and the error body to
 * their JSON keys. Both fields can be carried through a Parcel and rebuilt in the same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserContactGetResponse;

public class UserContactGet implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The body is written first and the error second; UserContactGet(Parcel) relies on this
        // order, and either field may be null.
        dest.writeParcelable(this.userContactGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserContactGet() {
    }

    protected UserContactGet(Parcel in) {
        // Passing each field type's class loader lets the Parcel find the right CREATOR for that
        // nested object.
        this.userContactGetResponse = in.readParcelable(UserContactGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserContactGet> CREATOR = new Parcelable.Creator<UserContactGet>() {
        @Override
        public UserContactGet createFromParcel(Parcel source) {
            return new UserContactGet(source);
        }

        @Override
        public UserContactGet[] newArray(int size) {
            return new UserContactGet[size];
        }
    };

    @SerializedName("UserContactGetResponse")
    public UserContactGetResponse userContactGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
