/*
 * Holds one feed post with its author, media list, comment list, counters and the three flags. It
 * flattens all of them into a Parcel in one fixed order, with the two lists and the author written
 * through their own Parcelable code. The protected constructor reads back in exactly that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One post of the feed with its author, materials, first comments and counters.
 */
public class Dynamic implements Parcelable {
    public int id;
    public int userId;
    public String content;
    public String createTime;
    public int distance;
    /**
     * Stored apart from materials; nothing here keeps it equal to the list's size.
     */
    public int materialNumber;
    public ArrayList<Materials> materials;
    public ArrayList<DynamicComment> dynamicComments;
    public int commentNumbers;
    public int praiseNumbers;
    public int rewardNumber;
    public boolean isComment;
    public boolean isPraised;
    public boolean isReward;
    public UserNew userNew;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.distance);
        dest.writeInt(this.materialNumber);
        // writeTypedList writes -1 for a null list and each element through its own writeToParcel
        // otherwise, so null survives the trip.
        dest.writeTypedList(this.materials);
        dest.writeTypedList(this.dynamicComments);
        dest.writeInt(this.commentNumbers);
        dest.writeInt(this.praiseNumbers);
        dest.writeInt(this.rewardNumber);
        // Each flag goes as a byte, 1 or 0; the constructor reads a nonzero byte as true.
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPraised ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReward ? (byte) 1 : (byte) 0);
        // The author is written last as a nullable parcelable under its class name, so a null
        // userNew reads back as null.
        dest.writeParcelable(this.userNew, 0);
    }

    public Dynamic() {
    }

    /**
     * The order here must match writeToParcel item for item; the lists and the nested author sit
     * between plain ints, so one mismatch corrupts every later field.
     */
    protected Dynamic(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.distance = in.readInt();
        this.materialNumber = in.readInt();
        // createTypedArrayList builds each element with Materials.CREATOR and returns null where
        // -1 was written.
        this.materials = in.createTypedArrayList(Materials.CREATOR);
        this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
        this.commentNumbers = in.readInt();
        this.praiseNumbers = in.readInt();
        this.rewardNumber = in.readInt();
        this.isComment = in.readByte() != 0;
        this.isPraised = in.readByte() != 0;
        this.isReward = in.readByte() != 0;
        this.userNew = in.readParcelable(UserNew.class.getClassLoader());
    }

    public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };
}
