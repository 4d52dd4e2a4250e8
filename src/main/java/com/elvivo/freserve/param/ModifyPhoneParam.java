/*
 * An empty Parcelable: nothing is written or read, and CREATOR returns a new instance, so passing
 * one carries only its type.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyPhoneParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyPhoneParam() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; the two must change together.
     */
    protected ModifyPhoneParam(Parcel in) {
    }

    public static final Creator<ModifyPhoneParam> CREATOR = new Creator<ModifyPhoneParam>() {
        @Override
        public ModifyPhoneParam createFromParcel(Parcel source) {
            return new ModifyPhoneParam(source);
        }

        @Override
        public ModifyPhoneParam[] newArray(int size) {
            return new ModifyPhoneParam[size];
        }
    };
}
