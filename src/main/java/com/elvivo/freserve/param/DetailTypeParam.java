/*
 * Carries one int, type, through a Parcel; writeToParcel writes it, and CREATOR rebuilds the
 * object through the Parcel constructor, which reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailTypeParam implements Parcelable{
    /**
     * Stays 0 when the no-argument constructor is used and the field is never set.
     */
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public DetailTypeParam() {
    }

    protected DetailTypeParam(Parcel in) {
        this.type = in.readInt();
    }

    public static final Creator<DetailTypeParam> CREATOR = new Creator<DetailTypeParam>() {
        @Override
        public DetailTypeParam createFromParcel(Parcel source) {
            return new DetailTypeParam(source);
        }

        @Override
        public DetailTypeParam[] newArray(int size) {
            return new DetailTypeParam[size];
        }
    };
}
