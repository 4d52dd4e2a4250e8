/*
 * Wraps one User for writing into a Parcel and rebuilding from one; writeToParcel writes the
 * nested User, and the protected Parcel constructor, reached through CREATOR, reads it in the same
 * position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.User;

public class UserModifyInfoResponse implements Parcelable {

    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested User is written through its own writeToParcel; a null user is written as a
        // null marker.
        dest.writeParcelable(this.user, 0);
    }

    public UserModifyInfoResponse() {
    }

    protected UserModifyInfoResponse(Parcel in) {
        // Passing User's class loader lets readParcelable locate User's creator; a null marker
        // comes back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyInfoResponse> CREATOR = new Parcelable.Creator<UserModifyInfoResponse>() {
        @Override
        public UserModifyInfoResponse createFromParcel(Parcel source) {
            return new UserModifyInfoResponse(source);
        }

        @Override
        public UserModifyInfoResponse[] newArray(int size) {
            return new UserModifyInfoResponse[size];
        }
    };
}
