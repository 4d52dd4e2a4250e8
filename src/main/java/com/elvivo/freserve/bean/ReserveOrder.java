/*
 * Holds one reservation order, and Android Parcels carry it between components. It covers the
 * user, the order number, several integer price amounts, manager contact, scene details, type,
 * status, room number and peopleIn. The status constants give fixed spellings for status strings.
 * writeToParcel and the Parcel constructor both walk all 25 instance fields in one shared sequence
 * that does not follow declaration order. A new field needs its write and its read at the same
 * position in both methods.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOrder implements Parcelable {
    /**
     * These are String constants, so compare them with equals rather than ==, since a value parsed
     * from elsewhere is a different object.
     */
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_CANCEL = "CANCEL";
    public static final String STATUS_PAYED = "PAYED";
    public static final String STATUS_CONFIRM = "CONFIRM";
    public static final String STATUS_END = "END";
    public static final String STATUS_DO = "DO";
    public static final String STATUS_COMPLETE = "COMPLETE";
    public String createTime;
    public int id;
    public String nickName;
    public int userId;
    public String userPhone;
    public String orderNo;
    public int priceCashback;
    /**
     * The price fields are plain ints. No unit or scale is applied in this class, so their values
     * pass through parcelling unchanged.
     */
    public int priceFee;
    public int priceOnlinePayment;
    public int priceOfflinePayment;
    public int managerId;
    public String managerName;
    public String managerPhone;
    public String startTime;
    public int priceConsume;
    public int sceneId;
    public String sceneName;
    public String sceneAddress;
    public String scenePic;
    public String reserveType;
    public String reserveStatus;
    public String numberOfRoom;
    public int lowConsume;
    public int priceOther;
    public String peopleIn;

    public ReserveOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null: writeString records the null and readString returns null in the
        // same slot.
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.orderNo);
        // peopleIn is declared last but written fifth, and the constructor also reads it fifth.
        dest.writeString(this.peopleIn);
        dest.writeInt(this.priceConsume);
        dest.writeInt(this.lowConsume);
        dest.writeInt(this.priceOther);
        dest.writeInt(this.priceFee);
        dest.writeInt(this.priceOfflinePayment);
        dest.writeInt(this.priceOnlinePayment);
        dest.writeString(this.reserveStatus);
        dest.writeString(this.reserveType);
        dest.writeString(this.sceneAddress);
        dest.writeString(this.scenePic);
        dest.writeInt(this.sceneId);
        dest.writeInt(this.priceCashback);
        dest.writeString(this.sceneName);
        dest.writeInt(this.managerId);
        dest.writeString(this.managerName);
        dest.writeString(this.managerPhone);
        dest.writeString(this.numberOfRoom);
        dest.writeString(this.startTime);
        // userId is declared fourth but written second to last, just before userPhone.
        dest.writeInt(this.userId);
        dest.writeString(this.userPhone);
    }

    protected ReserveOrder(Parcel in) {
        // Each read mirrors the write at the same position. If one read were dropped, every later
        // field would take its neighbour's bytes: for example, id would receive the nickName slot.
        this.createTime = in.readString();
        this.id = in.readInt();
        this.nickName = in.readString();
        this.orderNo = in.readString();
        this.peopleIn = in.readString();
        this.priceConsume = in.readInt();
        this.lowConsume = in.readInt();
        this.priceOther = in.readInt();
        this.priceFee = in.readInt();
        this.priceOfflinePayment = in.readInt();
        this.priceOnlinePayment = in.readInt();
        this.reserveStatus = in.readString();
        this.reserveType = in.readString();
        this.sceneAddress = in.readString();
        this.scenePic = in.readString();
        this.sceneId = in.readInt();
        this.priceCashback = in.readInt();
        this.sceneName = in.readString();
        this.managerId = in.readInt();
        this.managerName = in.readString();
        this.managerPhone = in.readString();
        this.numberOfRoom = in.readString();
        this.startTime = in.readString();
        this.userId = in.readInt();
        this.userPhone = in.readString();
    }

    public static final Parcelable.Creator<ReserveOrder> CREATOR = new Parcelable.Creator<ReserveOrder>() {
        @Override
        public ReserveOrder createFromParcel(Parcel source) {
            return new ReserveOrder(source);
        }

        @Override
        public ReserveOrder[] newArray(int size) {
            return new ReserveOrder[size];
        }
    };
}
