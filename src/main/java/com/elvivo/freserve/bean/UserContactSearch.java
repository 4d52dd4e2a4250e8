/*
 * Describes one user found by a contact search, with profile text, age, distance and counters. It
 * copies its thirteen fields into and out of a Parcel, and the write and read sequences must stay
 * aligned field for field.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserContactSearch implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four ints open the layout (age, distance, gender and happyValue), strings follow with id
        // among them, and trystSuccessNumber comes last. UserContactSearch(Parcel) reads in
        // exactly this order.
        dest.writeInt(this.age);
        dest.writeInt(this.distance);
        dest.writeInt(this.gender);
        dest.writeInt(this.happyValue);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxUsername);
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.constellation);
        dest.writeString(this.modifyTime);
        dest.writeString(this.nickName);
        dest.writeString(this.signature);
        dest.writeInt(this.trystSuccessNumber);
    }

    public UserContactSearch() {
    }

    /**
     * Reordering only this side or only writeToParcel would misalign every later field, for
     * example reading a string where an int was written.
     */
    protected UserContactSearch(Parcel in) {
        this.age = in.readInt();
        this.distance = in.readInt();
        this.gender = in.readInt();
        this.happyValue = in.readInt();
        this.headImageUrl = in.readString();
        this.hxUsername = in.readString();
        this.id = in.readInt();
        this.label = in.readString();
        this.constellation = in.readString();
        this.modifyTime = in.readString();
        this.nickName = in.readString();
        this.signature = in.readString();
        this.trystSuccessNumber = in.readInt();
    }

    /**
     * Lets Android rebuild this type and arrays of it from a Parcel.
     */
    public static final Parcelable.Creator<UserContactSearch> CREATOR = new Parcelable.Creator<UserContactSearch>() {
        @Override
        public UserContactSearch createFromParcel(Parcel source) {
            return new UserContactSearch(source);
        }

        @Override
        public UserContactSearch[] newArray(int size) {
            return new UserContactSearch[size];
        }
    };

    public int age;
    public int distance;
    public int gender;
    public int happyValue;
    public String headImageUrl;
    public String hxUsername;
    public int id;
    public String label;
    public String constellation;
    public String modifyTime;
    public String nickName;
    public String signature;
    public int trystSuccessNumber;
}
