/*
 * Carries one chat contact's profile strings, numeric id, unread count and the last message
 * exchanged, and flattens them into a Parcel for passing between Android components. writeToParcel
 * and the protected constructor walk all eight fields in the same fixed order, mixing strings,
 * ints and a nested EMMessage. CREATOR rebuilds instances from that stream.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.chat.EMMessage;

public class HxUserList implements Parcelable {
    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public String modifyTime;
    public int id;
    public int unreadCount;
    public String nickName;
    public EMMessage mLastMessage;

    public HxUserList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.id);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.nickName);
        // The last message is nested as its own Parcelable, so a null message is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.mLastMessage, 0);
    }

    protected HxUserList(Parcel in) {
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.modifyTime = in.readString();
        // The Parcel stores raw values with no names, so moving these two int reads relative to
        // the string reads would shift every later field.
        this.id = in.readInt();
        this.unreadCount = in.readInt();
        this.nickName = in.readString();
        this.mLastMessage = in.readParcelable(EMMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxUserList> CREATOR = new Parcelable.Creator<HxUserList>() {
        @Override
        public HxUserList createFromParcel(Parcel source) {
            return new HxUserList(source);
        }

        @Override
        public HxUserList[] newArray(int size) {
            return new HxUserList[size];
        }
    };
}
