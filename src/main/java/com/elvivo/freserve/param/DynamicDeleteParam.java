/*
 * Carries one int id, dynamicId, through a Parcel; writeToParcel writes it and the Parcel
 * constructor invoked by CREATOR reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicDeleteParam implements Parcelable{
    public int dynamicId;

    public DynamicDeleteParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dynamicId);
    }

    protected DynamicDeleteParam(Parcel in) {
        // This single readInt must stay matched to the single writeInt; an id that was never set
        // travels as 0, the int default.
        this.dynamicId = in.readInt();
    }

    public static final Creator<DynamicDeleteParam> CREATOR = new Creator<DynamicDeleteParam>() {
        @Override
        public DynamicDeleteParam createFromParcel(Parcel source) {
            return new DynamicDeleteParam(source);
        }

        @Override
        public DynamicDeleteParam[] newArray(int size) {
            return new DynamicDeleteParam[size];
        }
    };
}
