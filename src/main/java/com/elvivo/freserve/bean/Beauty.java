/*
 * Parcelable profile record for one beauty entry, holding identity, profile text, media links,
 * counters, a price and two flags. writeToParcel and the Parcel constructor move the fields in a
 * fixed sequence that differs from the declaration order. The booleans are stored as single bytes.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Beauty implements Parcelable {
    public String address;
    public int age;
    public String backgroundImageUrl;
    public String birthday;
    public String constellation;
    public int distance;
    public int gender;
    public String headImageUrl;
    public String hobby;
    public String hxUsername;
    public int id;
    public boolean isFollow;
    public String label;
    public String modifyTime;
    public String nickName;
    public String oftenPlace;
    public int praiseNumber;//点赞数
    public int price;
    public String shareId;
    public String signature;
    public int trystSuccessNumber;
    public int userNumber;
    public String videoUrl;// 视频地址
    /**
     * isSelected is written into the parcel as well, so its value travels with the object when the
     * object is passed as a Parcelable.
     */
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order does not follow the declaration order: praiseNumber, backgroundImageUrl,
        // videoUrl and price are moved toward the end. The Parcel constructor reads in exactly
        // this sequence, so any reordering or new field must be made in both places.
        dest.writeString(this.address);
        dest.writeInt(this.age);
        dest.writeString(this.birthday);
        dest.writeString(this.constellation);
        dest.writeInt(this.distance);
        dest.writeInt(this.gender);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hobby);
        dest.writeString(this.hxUsername);
        dest.writeInt(this.id);
        // A boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.modifyTime);
        dest.writeString(this.nickName);
        dest.writeString(this.oftenPlace);
        dest.writeString(this.shareId);
        dest.writeString(this.signature);
        dest.writeInt(this.trystSuccessNumber);
        dest.writeInt(this.userNumber);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.price);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public Beauty() {
    }

    /**
     * For example, the eleventh value read is the isFollow byte, which matches the eleventh value
     * written. Reading a string at that point would misalign every field after it.
     */
    protected Beauty(Parcel in) {
        this.address = in.readString();
        this.age = in.readInt();
        this.birthday = in.readString();
        this.constellation = in.readString();
        this.distance = in.readInt();
        this.gender = in.readInt();
        this.headImageUrl = in.readString();
        this.hobby = in.readString();
        this.hxUsername = in.readString();
        this.id = in.readInt();
        this.isFollow = in.readByte() != 0;
        this.label = in.readString();
        this.modifyTime = in.readString();
        this.nickName = in.readString();
        this.oftenPlace = in.readString();
        this.shareId = in.readString();
        this.signature = in.readString();
        this.trystSuccessNumber = in.readInt();
        this.userNumber = in.readInt();
        this.praiseNumber = in.readInt();
        this.backgroundImageUrl = in.readString();
        this.videoUrl = in.readString();
        this.price = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<Beauty> CREATOR = new Creator<Beauty>() {
        @Override
        public Beauty createFromParcel(Parcel source) {
            return new Beauty(source);
        }

        @Override
        public Beauty[] newArray(int size) {
            return new Beauty[size];
        }
    };
}
