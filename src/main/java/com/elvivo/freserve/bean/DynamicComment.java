/*
 * Holds one comment, with its id, author id, author name and image URL, text and time, and copies
 * it to and from a Parcel in declaration order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment on a dynamic, with its author's name and avatar.
 */
public class DynamicComment implements Parcelable {
    public int id;
    public int userId;
    public String userName;
    public String userHeadUrl;
    public String content;
    /**
     * Kept as the string received; nothing here parses or formats it.
     */
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadUrl);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    public DynamicComment() {
    }

    /**
     * Reads two ints, then four strings, the order writeToParcel writes; a swap among the strings
     * would go unnoticed and put values in the wrong fields.
     */
    protected DynamicComment(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userHeadUrl = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Dynamic's constructor passes this CREATOR to createTypedArrayList to rebuild its comment
     * list.
     */
    public static final Creator<DynamicComment> CREATOR = new Creator<DynamicComment>() {
        @Override
        public DynamicComment createFromParcel(Parcel source) {
            return new DynamicComment(source);
        }

        @Override
        public DynamicComment[] newArray(int size) {
            return new DynamicComment[size];
        }
    };
}
