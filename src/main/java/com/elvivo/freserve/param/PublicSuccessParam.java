/*
 * Carries one boolean, hasChannel, through a Parcel; writeToParcel encodes it as a single byte and
 * the Parcel constructor that CREATOR calls decodes it.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicSuccessParam implements Parcelable{
    public boolean hasChannel;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasChannel ? (byte) 1 : (byte) 0);
    }

    public PublicSuccessParam() {
    }

    protected PublicSuccessParam(Parcel in) {
        // Any nonzero byte decodes as true; writeToParcel only ever produces 1 for true and 0 for
        // false.
        this.hasChannel = in.readByte() != 0;
    }

    public static final Creator<PublicSuccessParam> CREATOR = new Creator<PublicSuccessParam>() {
        @Override
        public PublicSuccessParam createFromParcel(Parcel source) {
            return new PublicSuccessParam(source);
        }

        @Override
        public PublicSuccessParam[] newArray(int size) {
            return new PublicSuccessParam[size];
        }
    };
}
