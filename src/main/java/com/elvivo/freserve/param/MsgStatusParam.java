/*
 * Carries a status string and an int position through a Parcel, written and read in the order
 * status, then position; CREATOR rebuilds the object through the Parcel constructor.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgStatusParam implements Parcelable{
    public String status;
    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeInt(this.position);
    }

    public MsgStatusParam() {
    }

    protected MsgStatusParam(Parcel in) {
        // The string must be read before the int, mirroring writeToParcel; a null status reads
        // back as null.
        this.status = in.readString();
        this.position = in.readInt();
    }

    public static final Creator<MsgStatusParam> CREATOR = new Creator<MsgStatusParam>() {
        @Override
        public MsgStatusParam createFromParcel(Parcel source) {
            return new MsgStatusParam(source);
        }

        @Override
        public MsgStatusParam[] newArray(int size) {
            return new MsgStatusParam[size];
        }
    };
}
