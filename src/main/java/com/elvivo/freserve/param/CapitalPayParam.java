/*
 * Holds no data: writeToParcel writes nothing and the Parcel constructor reads nothing, so only
 * the type itself travels, and CREATOR rebuilds a fresh empty instance.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalPayParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added later needs a write here and a matching read in the Parcel constructor, in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CapitalPayParam() {
    }

    protected CapitalPayParam(Parcel in) {
    }

    public static final Creator<CapitalPayParam> CREATOR = new Creator<CapitalPayParam>() {
        @Override
        public CapitalPayParam createFromParcel(Parcel source) {
            return new CapitalPayParam(source);
        }

        @Override
        public CapitalPayParam[] newArray(int size) {
            return new CapitalPayParam[size];
        }
    };
}
