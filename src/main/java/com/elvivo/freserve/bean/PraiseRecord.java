package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one praise entry: the praised and praising users' ids, the praiser's name and head
 * image, a count, content, a creation time, a referenced id and a type string. writeToParcel and
 * the protected constructor walk all ten fields in one fixed sequence, and CREATOR rebuilds
 * instances from the resulting Parcel.
 */
public class PraiseRecord implements Parcelable {

    public int beenPraiseUserId;
    public String content;
    public String createTime;
    public int id;
    public int praiseNumber;
    public String praiseUserHeadUrl;
    public int praiseUserId;
    public String praiseUserName;
    public int refId;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written is an int, so the constructor must start with readInt; adding a
        // field means inserting it at the same position in both methods.
        dest.writeInt(this.beenPraiseUserId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
        dest.writeInt(this.refId);
        dest.writeString(this.type);
    }

    public PraiseRecord() {
    }

    protected PraiseRecord(Parcel in) {
        // Reads mirror the writes above field for field; strings may come back null.
        this.beenPraiseUserId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
        this.refId = in.readInt();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PraiseRecord> CREATOR = new Parcelable.Creator<PraiseRecord>() {
        @Override
        public PraiseRecord createFromParcel(Parcel source) {
            return new PraiseRecord(source);
        }

        @Override
        public PraiseRecord[] newArray(int size) {
            return new PraiseRecord[size];
        }
    };
}
