/*
 * A fieldless Parcelable: nothing is written or read, and CREATOR returns a new empty object, so
 * only the type reaches the receiver.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterSuccessParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, as the Parcel constructor reads nothing; both must change together if a
     * field is added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public RegisterSuccessParam() {
    }

    protected RegisterSuccessParam(Parcel in) {
    }

    public static final Creator<RegisterSuccessParam> CREATOR = new Creator<RegisterSuccessParam>() {
        @Override
        public RegisterSuccessParam createFromParcel(Parcel source) {
            return new RegisterSuccessParam(source);
        }

        @Override
        public RegisterSuccessParam[] newArray(int size) {
            return new RegisterSuccessParam[size];
        }
    };
}
