/*
 * Wraps one User so it can be written into a Parcel and rebuilt; writeToParcel stores the nested
 * User, and the private Parcel constructor, which only CREATOR calls, reads it back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.User;

public class UserLoginResponse implements Parcelable {
    public User user;

    public UserLoginResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null user is written as a null marker, and readParcelable then hands back null.
        dest.writeParcelable(this.user, 0);
    }

    private UserLoginResponse(Parcel in) {
        // User's class loader lets the framework find User's own creator when rebuilding the
        // nested object.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static Parcelable.Creator<UserLoginResponse> CREATOR = new Parcelable.Creator<UserLoginResponse>() {

        public UserLoginResponse createFromParcel(Parcel source) {
            return new UserLoginResponse(source);
        }

        public UserLoginResponse[] newArray(int size) {
            return new UserLoginResponse[size];
        }
    };
}
