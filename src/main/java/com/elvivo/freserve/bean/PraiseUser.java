package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one user's praise entry: an id, a content string, a praise count and the praising user's
 * id, name and head image. It is copied through a Parcel in a fixed order, with CREATOR rebuilding
 * it.
 */
public class PraiseUser implements Parcelable {

    public String content;
    public int id;
    public int praiseNumber;
    public String praiseUserHeadUrl;
    public int praiseUserId;
    public String praiseUserName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these six values in this same order.
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
    }

    public PraiseUser() {
    }

    protected PraiseUser(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
    }

    public static final Parcelable.Creator<PraiseUser> CREATOR = new Parcelable.Creator<PraiseUser>() {
        @Override
        public PraiseUser createFromParcel(Parcel source) {
            return new PraiseUser(source);
        }

        @Override
        public PraiseUser[] newArray(int size) {
            return new PraiseUser[size];
        }
    };
}
