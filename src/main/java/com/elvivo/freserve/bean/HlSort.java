/*
 * Holds one entry of four values, two ints and two strings, and copies them through a Parcel in
 * the fixed order flower, headImageUrl, nickName, userId. The Parcel constructor, reached through
 * CREATOR, must read them in exactly that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HlSort implements Parcelable {

    public int flower;
    public String headImageUrl;
    public String nickName;
    public int userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A string written here may be null, and readString returns null for it, so nickName or
        // headImageUrl can be null after a round trip.
        dest.writeInt(this.flower);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.nickName);
        dest.writeInt(this.userId);
    }

    public HlSort() {
    }

    protected HlSort(Parcel in) {
        this.flower = in.readInt();
        this.headImageUrl = in.readString();
        this.nickName = in.readString();
        this.userId = in.readInt();
    }

    public static final Parcelable.Creator<HlSort> CREATOR = new Parcelable.Creator<HlSort>() {
        @Override
        public HlSort createFromParcel(Parcel source) {
            return new HlSort(source);
        }

        @Override
        public HlSort[] newArray(int size) {
            return new HlSort[size];
        }
    };
}
