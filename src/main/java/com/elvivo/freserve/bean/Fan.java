/*
 * Holds one user's profile values and copies them field by field through a Parcel. writeToParcel
 * writes fourteen values and the Parcel constructor reads them back in the same sequence. A Parcel
 * stores no field names, so this shared order is the only thing tying each value to its field.
 * CREATOR calls that constructor when Android rebuilds a Fan.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Fan implements Parcelable {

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
        // Ints and strings alternate here. Swapping two lines on one side only, for example age
        // and birthday, would make the constructor read an int where a string was written and
        // shift every later field.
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

    public Fan() {
    }

    protected Fan(Parcel in) {
        // The reads mirror the writes one to one, and readString returns null for any string that
        // was null when written.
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

    public static final Parcelable.Creator<Fan> CREATOR = new Parcelable.Creator<Fan>() {
        @Override
        public Fan createFromParcel(Parcel source) {
            return new Fan(source);
        }

        @Override
        public Fan[] newArray(int size) {
            return new Fan[size];
        }
    };
}
