/*
 * Carries a single type string through a Parcel; writeToParcel writes it and the Parcel
 * constructor called by CREATOR reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PayWayParam implements Parcelable{
    /**
     * Null until set, and a null value survives the Parcel round trip as null; this class defines
     * no constants that restrict its value.
     */
    public String type;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }

    public PayWayParam() {
    }

    protected PayWayParam(Parcel in) {
        this.type = in.readString();
    }

    public static final Creator<PayWayParam> CREATOR = new Creator<PayWayParam>() {
        @Override
        public PayWayParam createFromParcel(Parcel source) {
            return new PayWayParam(source);
        }

        @Override
        public PayWayParam[] newArray(int size) {
            return new PayWayParam[size];
        }
    };
}
