/*
 * One withdrawal record, including applied, commission and actual amounts, status and review
 * times, all held as Strings and passed between components as a Parcelable. Because every field is
 * a String, the Parcel holds ten strings with no names. writeToParcel and the Parcel constructor
 * must list them in the same order, or values would land in the wrong fields without any error.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithDraw implements Parcelable {

    public String applyTime;
    public String commissionMoney;
    public String id;
    public String realityWithdrawMoney;
    public String userId;
    public String verifyStatus;
    public String comment;
    public String verify_time;
    public String remark;
    public String withdrawMoney;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The amounts are sent as strings just as they are stored, so no number conversion happens
        // here. A null field is written and read back as null.
        dest.writeString(this.applyTime);
        dest.writeString(this.commissionMoney);
        dest.writeString(this.id);
        dest.writeString(this.realityWithdrawMoney);
        dest.writeString(this.userId);
        dest.writeString(this.verifyStatus);
        dest.writeString(this.comment);
        dest.writeString(this.verify_time);
        dest.writeString(this.remark);
        dest.writeString(this.withdrawMoney);
    }

    public WithDraw() {
    }

    /**
     * The reads match the writes one for one. Moving withdrawMoney ahead of remark on one side
     * only, for example, would swap those two values silently.
     */
    protected WithDraw(Parcel in) {
        this.applyTime = in.readString();
        this.commissionMoney = in.readString();
        this.id = in.readString();
        this.realityWithdrawMoney = in.readString();
        this.userId = in.readString();
        this.verifyStatus = in.readString();
        this.comment = in.readString();
        this.verify_time = in.readString();
        this.remark = in.readString();
        this.withdrawMoney = in.readString();
    }

    public static final Parcelable.Creator<WithDraw> CREATOR = new Parcelable.Creator<WithDraw>() {
        @Override
        public WithDraw createFromParcel(Parcel source) {
            return new WithDraw(source);
        }

        @Override
        public WithDraw[] newArray(int size) {
            return new WithDraw[size];
        }
    };
}
