/*
 * Account summary for the current user, including balance, phone and user number, moved between
 * components as a Parcelable. Each field is written and read by position only. The order in
 * writeToParcel must match the Parcel constructor exactly, and CREATOR is what the platform calls
 * to rebuild an instance.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPersonalCenterInfo implements Parcelable {
    public int balance;
    public String birthday;
    public String constellation;
    public int gender;
    public boolean hasAccountInfo;
    public String headImageUrl;
    public int id;
    public String nickName;
    public String phone;
    public String userNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order runs int, string, string, int, byte, then strings and an int. Any change here
        // must be repeated in the same place in the constructor below.
        dest.writeInt(this.balance);
        dest.writeString(this.birthday);
        dest.writeString(this.constellation);
        dest.writeInt(this.gender);
        // The Parcel type used here has no boolean write, so hasAccountInfo is sent as byte 1 for
        // true and 0 for false.
        dest.writeByte(this.hasAccountInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.headImageUrl);
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.userNumber);
    }

    public UserPersonalCenterInfo() {
    }

    /**
     * The reads follow the writes field for field; misaligning one would corrupt every field read
     * after it.
     */
    protected UserPersonalCenterInfo(Parcel in) {
        this.balance = in.readInt();
        this.birthday = in.readString();
        this.constellation = in.readString();
        this.gender = in.readInt();
        // A nonzero byte is taken as true, which turns the 1 or 0 written above back into the
        // original boolean.
        this.hasAccountInfo = in.readByte() != 0;
        this.headImageUrl = in.readString();
        this.id = in.readInt();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.userNumber = in.readString();
    }

    public static final Parcelable.Creator<UserPersonalCenterInfo> CREATOR = new Parcelable.Creator<UserPersonalCenterInfo>() {
        @Override
        public UserPersonalCenterInfo createFromParcel(Parcel source) {
            return new UserPersonalCenterInfo(source);
        }

        @Override
        public UserPersonalCenterInfo[] newArray(int size) {
            return new UserPersonalCenterInfo[size];
        }
    };
}
