/*
 * Has no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing. The
 * type alone is the whole message when an instance is passed through a Parcel.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 选择了那种类型类型的美女 */
public class SelectBeautyParam implements Parcelable {

    public SelectBeautyParam(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Must stay in step with writeToParcel: any field added later has to be written there and read
     * here in the same order.
     */
    protected SelectBeautyParam(Parcel in) {
    }

    public static final Creator<SelectBeautyParam> CREATOR = new Creator<SelectBeautyParam>() {
        @Override
        public SelectBeautyParam createFromParcel(Parcel source) {
            return new SelectBeautyParam(source);
        }

        @Override
        public SelectBeautyParam[] newArray(int size) {
            return new SelectBeautyParam[size];
        }
    };
}
