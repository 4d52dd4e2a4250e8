/*
 * Carries one int amount through a Parcel; writeToParcel writes it and the Parcel constructor that
 * CREATOR calls reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeSuccessParam implements Parcelable{
    /**
     * An int, so it cannot hold fractional amounts; it is 0 when never set.
     */
    public int amount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
    }

    public RechargeSuccessParam() {
    }

    protected RechargeSuccessParam(Parcel in) {
        this.amount = in.readInt();
    }

    public static final Creator<RechargeSuccessParam> CREATOR = new Creator<RechargeSuccessParam>() {
        @Override
        public RechargeSuccessParam createFromParcel(Parcel source) {
            return new RechargeSuccessParam(source);
        }

        @Override
        public RechargeSuccessParam[] newArray(int size) {
            return new RechargeSuccessParam[size];
        }
    };
}
