/*
 * Holds the profile of one user, including chat-platform login fields and counters, and copies all
 * sixteen fields into and out of a Parcel in one fixed order. toString prints only a subset of
 * these fields and leaves out the chat credentials, address and counters. Any new field needs a
 * matching write and read at the same position.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    @Override
    public String toString() {
        // Builds the text from seven fields: createTime, gender, id, phone, nickName, birthday and
        // headImageUrl. A null string prints as null inside the quotes.
        return "User{" +
                "createTime='" + createTime + '\'' +
                ", gender=" + gender +
                ", id=" + id +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", headImageUrl='" + headImageUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence, starting with createTime, id and phone and ending with height,
        // trystsNumber and trystsSuccessNumber, is the layout that User(Parcel) reads back. A
        // mismatch shifts every later value.
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.birthday);
        dest.writeString(this.hxUsername);
        dest.writeString(this.hxPassword);
        dest.writeString(this.address);
        dest.writeInt(this.commentNumber);
        dest.writeInt(this.gender);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.label);
        dest.writeString(this.nickName);
        dest.writeString(this.signature);
        dest.writeInt(this.height);
        dest.writeInt(this.trystsNumber);
        dest.writeInt(this.trystsSuccessNumber);
    }

    public User() {
    }

    /**
     * Mirrors writeToParcel read for read, including both chat-platform strings, so the rebuilt
     * object carries them as well.
     */
    protected User(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readInt();
        this.phone = in.readString();
        this.birthday = in.readString();
        this.hxUsername = in.readString();
        this.hxPassword = in.readString();
        this.address = in.readString();
        this.commentNumber = in.readInt();
        this.gender = in.readInt();
        this.headImageUrl = in.readString();
        this.label = in.readString();
        this.nickName = in.readString();
        this.signature = in.readString();
        this.height = in.readInt();
        this.trystsNumber = in.readInt();
        this.trystsSuccessNumber = in.readInt();
    }

    /**
     * Lets Android rebuild User objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String createTime;
    public int id;
    public String phone;
    public String birthday;
    public String hxUsername; //当前用户在环信平台上的用户名
    public String hxPassword; //当前用户在环信平台上的密码
    public String address;
    public int commentNumber;
    public int gender;
    public String headImageUrl;
    public String label;
    public String nickName;
    public String signature;
    public int height;
    public int trystsNumber;
    public int trystsSuccessNumber;
}
