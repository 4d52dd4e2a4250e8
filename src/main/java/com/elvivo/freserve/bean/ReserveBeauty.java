/*
 * Holds one entry's id, user id, display name, image URL, sort position, sign status, flower count
 * and selection flag, and lets Android move it between components through a Parcel. writeToParcel
 * and the Parcel constructor must visit the fields in one shared sequence, which differs from
 * declaration order, and CREATOR hands each incoming Parcel to that constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveBeauty implements Parcelable {
    public int id;
    public int userId;
    public String nickName;
    public String headImageUrl;
    public int sortNumber;
    public String signStatus;
    public int flower;
    /**
     * Sent as a single byte: true writes 1, false writes 0, and the reader turns any nonzero byte
     * back into true.
     */
    public boolean isSelect;

    public ReserveBeauty() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        // flower is written before sortNumber even though it is declared after it; the constructor
        // reads at the same positions, so both places must move together.
        dest.writeInt(this.flower);
        dest.writeInt(this.sortNumber);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.signStatus);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected ReserveBeauty(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.flower = in.readInt();
        this.sortNumber = in.readInt();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.signStatus = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReserveBeauty> CREATOR = new Parcelable.Creator<ReserveBeauty>() {
        @Override
        public ReserveBeauty createFromParcel(Parcel source) {
            return new ReserveBeauty(source);
        }

        @Override
        public ReserveBeauty[] newArray(int size) {
            return new ReserveBeauty[size];
        }
    };
}
