/*
 * Holds one user's profile values and copies them through a Parcel so they can be passed between
 * Android components. It has the same fourteen fields in the same order as the Fan class, so both
 * classes write the same parcel layout. writeToParcel and the Parcel constructor walk the fields
 * in one fixed order, since a Parcel keeps no field names. CREATOR is the static field Android
 * looks up to turn parcel data back into a Follow.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Follow implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the
        // constructor. Otherwise every later value is read into the wrong field.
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
    }

    public Follow() {
    }

    protected Follow(Parcel in) {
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
    }

    public static final Parcelable.Creator<Follow> CREATOR = new Parcelable.Creator<Follow>() {
        @Override
        public Follow createFromParcel(Parcel source) {
            return new Follow(source);
        }

        @Override
        public Follow[] newArray(int size) {
            return new Follow[size];
        }
    };
}
