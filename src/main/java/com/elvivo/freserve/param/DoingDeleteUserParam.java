/*
 * Has no fields, so its parcel form is empty; the type alone is the signal, and CREATOR returns a
 * new blank instance on each read.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DoingDeleteUserParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DoingDeleteUserParam() {
    }

    protected DoingDeleteUserParam(Parcel in) {
    }

    public static final Creator<DoingDeleteUserParam> CREATOR = new Creator<DoingDeleteUserParam>() {
        @Override
        public DoingDeleteUserParam createFromParcel(Parcel source) {
            return new DoingDeleteUserParam(source);
        }

        @Override
        public DoingDeleteUserParam[] newArray(int size) {
            return new DoingDeleteUserParam[size];
        }
    };
}
