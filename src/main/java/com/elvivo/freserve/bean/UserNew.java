/*
 * Flat record of one user's profile values, passed between components by writing each field to a
 * Parcel and reading it back through CREATOR. Parcels carry no field names, so writeToParcel and
 * the Parcel constructor are tied only by position. Any field added, removed or moved must change
 * both in the same place, or every later value would be read into the wrong field.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserNew implements Parcelable {
    public int age;
    public String birthday;
    public String constellation;
    public int distance;
    public int gender;
    public int happyValue;
    public String headImageUrl;
    public String hxUsername;
    public int id;
    public String label;
    public String modifyTime;
    public String nickName;
    public String signature;
    public int trystSuccessNumber;
    public boolean isFollow;
    public int oneYuanTryst;

    public UserNew() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are mixed here, so the order is what lets each read take the right
        // number of bytes. If a string is read where an int was written, every later field is
        // shifted.
        dest.writeInt(this.age);
        dest.writeString(this.birthday);
        dest.writeString(this.constellation);
        dest.writeInt(this.distance);
        dest.writeInt(this.gender);
        dest.writeInt(this.happyValue);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxUsername);
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.modifyTime);
        dest.writeString(this.nickName);
        dest.writeString(this.signature);
        dest.writeInt(this.trystSuccessNumber);
        // The boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.oneYuanTryst);
    }

    /**
     * These reads mirror the writes one for one. For example, the third read takes constellation
     * because it was the third value written.
     */
    protected UserNew(Parcel in) {
        this.age = in.readInt();
        this.birthday = in.readString();
        this.constellation = in.readString();
        this.distance = in.readInt();
        this.gender = in.readInt();
        this.happyValue = in.readInt();
        this.headImageUrl = in.readString();
        this.hxUsername = in.readString();
        this.id = in.readInt();
        this.label = in.readString();
        this.modifyTime = in.readString();
        this.nickName = in.readString();
        this.signature = in.readString();
        this.trystSuccessNumber = in.readInt();
        // Any nonzero byte means true, so the 1 written above comes back as true and 0 comes back
        // as false.
        this.isFollow = in.readByte() != 0;
        this.oneYuanTryst = in.readInt();
    }

    public static final Parcelable.Creator<UserNew> CREATOR = new Parcelable.Creator<UserNew>() {
        @Override
        public UserNew createFromParcel(Parcel source) {
            return new UserNew(source);
        }

        @Override
        public UserNew[] newArray(int size) {
            return new UserNew[size];
        }
    };
}
