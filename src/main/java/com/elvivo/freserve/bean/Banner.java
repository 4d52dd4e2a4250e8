/*
 * Holds one banner entry and carries it between components as a Parcelable, writing pic, type and
 * refId and reading them back in that same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One home banner: pic is the image key; type "SCENE" links to the scene refId.
 */
public class Banner implements Parcelable {
    public String pic;
    public String type;
    public int refId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.type);
        dest.writeInt(this.refId);
    }

    public Banner() {
    }

    /**
     * Reads must keep the write order of writeToParcel; moving one field would shift every value
     * read after it.
     */
    protected Banner(Parcel in) {
        this.pic = in.readString();
        this.type = in.readString();
        this.refId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels a Banner.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
