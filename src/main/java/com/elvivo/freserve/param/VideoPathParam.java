/*
 * Carries a single path string through a Parcel, written by writeToParcel and restored by the
 * protected constructor that CREATOR calls.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 传递视频URL */
public class VideoPathParam implements Parcelable {

    public String path;

    public VideoPathParam(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }

    protected VideoPathParam(Parcel in) {
        // The one string read matches the one string written; a null path survives the round trip
        // as null.
        this.path = in.readString();
    }

    public static final Creator<VideoPathParam> CREATOR = new Creator<VideoPathParam>() {
        @Override
        public VideoPathParam createFromParcel(Parcel source) {
            return new VideoPathParam(source);
        }

        @Override
        public VideoPathParam[] newArray(int size) {
            return new VideoPathParam[size];
        }
    };
}
