/*
 * Holds one wallet record, with id, type, amount, note and creation time, and copies it to and
 * from a Parcel in declaration order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallet entry: type "IN" or "OUT", amount in fen, createTime as yyyy-MM-dd HH:mm:ss.
 */
public class CapitalAccountDetail implements Parcelable {
    public int id;
    public String type;
    public int amount;
    public String note;
    /**
     * Kept as the raw string from the reply; nothing here parses it.
     */
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeInt(this.amount);
        dest.writeString(this.note);
        dest.writeString(this.createTime);
    }

    public CapitalAccountDetail() {
    }

    /**
     * Reads int, string, int, string, string, the same sequence writeToParcel writes; swapping the
     * two ints would go unnoticed and silently mix up id and amount.
     */
    protected CapitalAccountDetail(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.amount = in.readInt();
        this.note = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<CapitalAccountDetail> CREATOR = new Creator<CapitalAccountDetail>() {
        @Override
        public CapitalAccountDetail createFromParcel(Parcel source) {
            return new CapitalAccountDetail(source);
        }

        @Override
        public CapitalAccountDetail[] newArray(int size) {
            return new CapitalAccountDetail[size];
        }
    };
}
