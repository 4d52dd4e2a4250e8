package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One material of a dynamic (a picture, audio or video key with its size or duration).
 */
public class Materials implements Parcelable {
    /**
     * Turned into a playable address by MaterialUrlUtil.getVideoUrl in HomePageDynamicFragment,
     * for both video and audio rows.
     */
    public String materialUrl;
    /**
     * Compared with "AUDIO" in HomePageDynamicFragment to decide whether a row's voice can be
     * played.
     */
    public String materialType;
    /**
     * Used by HomePageDynamicFragment as the seconds a voice clip counts down from. With 5, the
     * row shows 4, 3, 2, 1, 0 at one-second steps.
     */
    public int duration;
    public int picWidth;
    public int picHeight;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written two strings then three ints, the order the Parcel constructor reads back.
        dest.writeString(this.materialUrl);
        dest.writeString(this.materialType);
        dest.writeInt(this.duration);
        dest.writeInt(this.picWidth);
        dest.writeInt(this.picHeight);
    }

    public Materials() {
    }

    protected Materials(Parcel in) {
        this.materialUrl = in.readString();
        this.materialType = in.readString();
        this.duration = in.readInt();
        this.picWidth = in.readInt();
        this.picHeight = in.readInt();
    }

    public static final Creator<Materials> CREATOR = new Creator<Materials>() {
        @Override
        public Materials createFromParcel(Parcel source) {
            return new Materials(source);
        }

        @Override
        public Materials[] newArray(int size) {
            return new Materials[size];
        }
    };
}
