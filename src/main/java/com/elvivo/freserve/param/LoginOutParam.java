/*
 * A fieldless Parcelable: writeToParcel emits nothing, the Parcel constructor reads nothing, and
 * CREATOR returns a new empty object, so the type itself is the whole message.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginOutParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public LoginOutParam() {
    }

    /**
     * Reads nothing, which keeps it in step with the empty writeToParcel.
     */
    protected LoginOutParam(Parcel in) {
    }

    public static final Creator<LoginOutParam> CREATOR = new Creator<LoginOutParam>() {
        @Override
        public LoginOutParam createFromParcel(Parcel source) {
            return new LoginOutParam(source);
        }

        @Override
        public LoginOutParam[] newArray(int size) {
            return new LoginOutParam[size];
        }
    };
}
