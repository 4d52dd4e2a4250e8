/*
 * Carries a way string and an int type through a Parcel, written and read in the order way, then
 * type. The class also declares string constants for callers; being static, they never enter the
 * parcel.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class FileSelectWayParam implements Parcelable{
    public String way;
    public int type;

    /**
     * Compare way against these with equals rather than ==, since a string read back from a Parcel
     * may be a different object.
     */
    public static final String TAKE_PHOTO = "take_photo";
    public static final String SELECT_PHOTO = "select_photo";
    public static final String DELETE_PHOTO = "delete_photo";

    public static final String HEAD_IMG = "head_img";
    public static final String BG = "BG";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.way);
        dest.writeInt(this.type);
    }

    public FileSelectWayParam() {
    }

    protected FileSelectWayParam(Parcel in) {
        this.way = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<FileSelectWayParam> CREATOR = new Creator<FileSelectWayParam>() {
        @Override
        public FileSelectWayParam createFromParcel(Parcel source) {
            return new FileSelectWayParam(source);
        }

        @Override
        public FileSelectWayParam[] newArray(int size) {
            return new FileSelectWayParam[size];
        }
    };
}
