/*
 * Holds an x, y pair of floats and moves it through a Parcel; writeToParcel writes x then y, and
 * the Parcel constructor reads them back in that order.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ClickPositionParam implements Parcelable{
    public float x;
    public float y;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
    }

    public ClickPositionParam() {
    }

    /**
     * Reads must mirror the write order in writeToParcel; since both values are floats, swapping
     * them would silently exchange x and y.
     */
    protected ClickPositionParam(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
    }

    public static final Creator<ClickPositionParam> CREATOR = new Creator<ClickPositionParam>() {
        @Override
        public ClickPositionParam createFromParcel(Parcel source) {
            return new ClickPositionParam(source);
        }

        @Override
        public ClickPositionParam[] newArray(int size) {
            return new ClickPositionParam[size];
        }
    };
}
