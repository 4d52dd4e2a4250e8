/*
 * Wraps a single file path string for passing through a Parcel; writeToParcel writes it and the
 * Parcel constructor that CREATOR calls reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmVideoParam implements Parcelable{
    public String filePath;

    public ConfirmVideoParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null filePath is written as a null string and reads back as null, so receivers may see
        // null.
        dest.writeString(this.filePath);
    }

    protected ConfirmVideoParam(Parcel in) {
        this.filePath = in.readString();
    }

    public static final Creator<ConfirmVideoParam> CREATOR = new Creator<ConfirmVideoParam>() {
        @Override
        public ConfirmVideoParam createFromParcel(Parcel source) {
            return new ConfirmVideoParam(source);
        }

        @Override
        public ConfirmVideoParam[] newArray(int size) {
            return new ConfirmVideoParam[size];
        }
    };
}
