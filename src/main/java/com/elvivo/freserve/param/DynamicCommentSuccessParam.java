package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a type, a list position and comment content.
 */
public class DynamicCommentSuccessParam implements Parcelable{
    public int type;
    public int position;

    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is type, then position, both as ints, then content as a string. The Parcel
     * constructor reads the same three values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.position);
        dest.writeString(this.content);
    }

    public DynamicCommentSuccessParam() {
    }

    protected DynamicCommentSuccessParam(Parcel in) {
        this.type = in.readInt();
        this.position = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<DynamicCommentSuccessParam> CREATOR = new Creator<DynamicCommentSuccessParam>() {
        @Override
        public DynamicCommentSuccessParam createFromParcel(Parcel source) {
            return new DynamicCommentSuccessParam(source);
        }

        @Override
        public DynamicCommentSuccessParam[] newArray(int size) {
            return new DynamicCommentSuccessParam[size];
        }
    };
}
