/*
 * Wraps the User returned by registration so it can pass between components in a Parcel. The User
 * is written as a nested Parcelable and read back with User's class loader, which the Parcel needs
 * to create that type. Flags are fixed at 0 for the nested write.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.User;

/**
 * Register result holding the new User; a null user round-trips as null.
 */
public class UserRegisterResponse implements Parcelable {
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, 0);
    }

    public UserRegisterResponse() {
    }

    protected UserRegisterResponse(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserRegisterResponse> CREATOR = new Creator<UserRegisterResponse>() {
        @Override
        public UserRegisterResponse createFromParcel(Parcel source) {
            return new UserRegisterResponse(source);
        }

        @Override
        public UserRegisterResponse[] newArray(int size) {
            return new UserRegisterResponse[size];
        }
    };
}
