/*
 * Carries which choice was made, stored in way as one of the two string constants, through a
 * Parcel. The string is written and read back unchanged.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** support.ActionSheet的点击 */
public class SelectVideoParam implements Parcelable {

    public  static final String TAKE_VIDEO = "take_video";
    public  static final String SELECT_VIDEO = "select_video";

    /**
     * Nothing checks the value: any string, or null, is written and restored as is, so readers
     * should compare it against TAKE_VIDEO and SELECT_VIDEO.
     */
    public  String way; // take_video   select_video

    public SelectVideoParam(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.way);
    }

    protected SelectVideoParam(Parcel in) {
        this.way = in.readString();
    }

    public static final Creator<SelectVideoParam> CREATOR = new Creator<SelectVideoParam>() {
        @Override
        public SelectVideoParam createFromParcel(Parcel source) {
            return new SelectVideoParam(source);
        }

        @Override
        public SelectVideoParam[] newArray(int size) {
            return new SelectVideoParam[size];
        }
    };
}
