/*
 * Carries one int amount, the mount field, through a Parcel: writeToParcel writes it and the
 * protected constructor that CREATOR calls reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 提现成功后传递参数 */
public class WithdrawSuccessParam implements Parcelable {
    /** 返回数量 */
    public int mount;

    /**
     * Leaves mount at 0 until the caller sets it, so an unset instance sends 0.
     */
    public WithdrawSuccessParam(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mount);
    }

    protected WithdrawSuccessParam(Parcel in) {
        this.mount = in.readInt();
    }

    public static final Creator<WithdrawSuccessParam> CREATOR = new Creator<WithdrawSuccessParam>() {
        @Override
        public WithdrawSuccessParam createFromParcel(Parcel source) {
            return new WithdrawSuccessParam(source);
        }

        @Override
        public WithdrawSuccessParam[] newArray(int size) {
            return new WithdrawSuccessParam[size];
        }
    };
}
