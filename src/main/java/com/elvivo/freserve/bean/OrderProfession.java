/*
 * Holds three display strings, a head image path, a nickname and an address, and copies them to
 * and from a Parcel in one fixed order. CREATOR rebuilds instances from that Parcel.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProfession implements Parcelable {

    public String headImagePath;
    public String nickName;
    public String address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null here; writeString records the null and readString returns it.
        dest.writeString(this.headImagePath);
        dest.writeString(this.nickName);
        dest.writeString(this.address);
    }

    public OrderProfession() {
    }

    protected OrderProfession(Parcel in) {
        this.headImagePath = in.readString();
        this.nickName = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<OrderProfession> CREATOR = new Parcelable.Creator<OrderProfession>() {
        @Override
        public OrderProfession createFromParcel(Parcel source) {
            return new OrderProfession(source);
        }

        @Override
        public OrderProfession[] newArray(int size) {
            return new OrderProfession[size];
        }
    };
}
