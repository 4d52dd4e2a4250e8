/*
 * Another user's profile as shown to the viewer, with every value held as a String, including the
 * counts, height, gender and id. Because all fields have one type, writeToParcel and the Parcel
 * constructor could swap fields silently if their orders drifted apart. No type mismatch would
 * warn of the error, so both lists must be kept in the same sequence.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPersonalData implements Parcelable {
    public String address;
    public String commentNumber;
    public String gender;
    public String headImageUrl;
    public String height;
    public String id;
    public String label;
    public String nickName;
    public String signature;
    public String trystsNumber;
    public String trystsSuccessNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eleven values go out as strings. A null field is written as a null string and
        // returned as null by readString.
        dest.writeString(this.address);
        dest.writeString(this.commentNumber);
        dest.writeString(this.gender);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.height);
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.nickName);
        dest.writeString(this.signature);
        dest.writeString(this.trystsNumber);
        dest.writeString(this.trystsSuccessNumber);
    }

    public UserPersonalData() {
    }

    /**
     * Position is the only link to the writes. Reading nickName before label, for example, would
     * quietly swap the two values rather than fail.
     */
    protected UserPersonalData(Parcel in) {
        this.address = in.readString();
        this.commentNumber = in.readString();
        this.gender = in.readString();
        this.headImageUrl = in.readString();
        this.height = in.readString();
        this.id = in.readString();
        this.label = in.readString();
        this.nickName = in.readString();
        this.signature = in.readString();
        this.trystsNumber = in.readString();
        this.trystsSuccessNumber = in.readString();
    }

    public static final Parcelable.Creator<UserPersonalData> CREATOR = new Parcelable.Creator<UserPersonalData>() {
        @Override
        public UserPersonalData createFromParcel(Parcel source) {
            return new UserPersonalData(source);
        }

        @Override
        public UserPersonalData[] newArray(int size) {
            return new UserPersonalData[size];
        }
    };
}
