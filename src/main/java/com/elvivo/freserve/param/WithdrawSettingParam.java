/*
 * Has no fields, so the Parcel round trip writes and reads nothing. An instance only signals by
 * its type when it is passed through a Parcel.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 设置提现账号成功 */
public class WithdrawSettingParam implements Parcelable {

    public WithdrawSettingParam(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Kept empty to match writeToParcel; any field added later must be written there and read here
     * in the same order.
     */
    protected WithdrawSettingParam(Parcel in) {
    }

    public static final Creator<WithdrawSettingParam> CREATOR = new Creator<WithdrawSettingParam>() {
        @Override
        public WithdrawSettingParam createFromParcel(Parcel source) {
            return new WithdrawSettingParam(source);
        }

        @Override
        public WithdrawSettingParam[] newArray(int size) {
            return new WithdrawSettingParam[size];
        }
    };
}
