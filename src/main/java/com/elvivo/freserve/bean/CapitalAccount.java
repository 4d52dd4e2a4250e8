/*
 * Holds an account's id, balance, withdraw flag and contact strings, and flattens them into a
 * Parcel field by field in declaration order. The protected constructor rebuilds the object from a
 * Parcel in the same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's wallet: balance in fen and the Alipay account withdrawals go to.
 */
public class CapitalAccount implements Parcelable {
    public int id;
    public int balance;
    public boolean canWithdraw;
    public String name;
    public String aliPayAccount;
    public String phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.balance);
        // The flag travels as a byte, 1 for true and 0 for false.
        dest.writeByte(this.canWithdraw ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.aliPayAccount);
        dest.writeString(this.phone);
    }

    public CapitalAccount() {
    }

    /**
     * Read order must match writeToParcel exactly: two ints, the flag byte, then the three
     * strings.
     */
    protected CapitalAccount(Parcel in) {
        this.id = in.readInt();
        this.balance = in.readInt();
        // Any nonzero byte reads back as true.
        this.canWithdraw = in.readByte() != 0;
        this.name = in.readString();
        this.aliPayAccount = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<CapitalAccount> CREATOR = new Creator<CapitalAccount>() {
        @Override
        public CapitalAccount createFromParcel(Parcel source) {
            return new CapitalAccount(source);
        }

        @Override
        public CapitalAccount[] newArray(int size) {
            return new CapitalAccount[size];
        }
    };
}
