/*
 * Holds no data: its parcel form is empty and CREATOR builds a fresh instance, so receiving one
 * conveys only that it was sent.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class HlSuccessParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Left empty to match the Parcel constructor, which consumes no bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public HlSuccessParam() {
    }

    protected HlSuccessParam(Parcel in) {
    }

    public static final Creator<HlSuccessParam> CREATOR = new Creator<HlSuccessParam>() {
        @Override
        public HlSuccessParam createFromParcel(Parcel source) {
            return new HlSuccessParam(source);
        }

        @Override
        public HlSuccessParam[] newArray(int size) {
            return new HlSuccessParam[size];
        }
    };
}
