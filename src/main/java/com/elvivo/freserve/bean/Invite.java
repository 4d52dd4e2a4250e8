/*
 * Holds a user's invitation code, invite count and reward text, and copies them through a Parcel.
 * writeToParcel and the Parcel constructor must keep one order: string, int, string. A Parcel is
 * read back by position and not by name, so adding a field means adding it at the same place in
 * both methods.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's invitation code with how many were invited and the reward text.
 */
public class Invite implements Parcelable {
    public String inviteNumber;
    public int inviteTotal;
    public String inviteReward;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inviteNumber);
        dest.writeInt(this.inviteTotal);
        dest.writeString(this.inviteReward);
    }

    public Invite() {
    }

    protected Invite(Parcel in) {
        this.inviteNumber = in.readString();
        this.inviteTotal = in.readInt();
        this.inviteReward = in.readString();
    }

    public static final Creator<Invite> CREATOR = new Creator<Invite>() {
        @Override
        public Invite createFromParcel(Parcel source) {
            return new Invite(source);
        }

        @Override
        public Invite[] newArray(int size) {
            return new Invite[size];
        }
    };
}
