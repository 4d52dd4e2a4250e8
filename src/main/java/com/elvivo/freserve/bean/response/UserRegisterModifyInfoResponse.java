/*
 * Wraps one User so it can be written into a Parcel and rebuilt; writeToParcel stores the nested
 * User, and the protected Parcel constructor, called through CREATOR, reads it from the same
 * position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.User;

public class UserRegisterModifyInfoResponse implements Parcelable {

    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to User's own writeToParcel; a null user is written as a null marker.
        dest.writeParcelable(this.user, 0);
    }

    public UserRegisterModifyInfoResponse() {
    }

    protected UserRegisterModifyInfoResponse(Parcel in) {
        // User's class loader lets the framework locate User's creator, and a null marker reads
        // back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserRegisterModifyInfoResponse> CREATOR = new Creator<UserRegisterModifyInfoResponse>() {
        @Override
        public UserRegisterModifyInfoResponse createFromParcel(Parcel source) {
            return new UserRegisterModifyInfoResponse(source);
        }

        @Override
        public UserRegisterModifyInfoResponse[] newArray(int size) {
            return new UserRegisterModifyInfoResponse[size];
        }
    };
}
