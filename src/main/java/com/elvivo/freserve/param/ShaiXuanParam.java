/*
 * Carries three int filter values through a Parcel. writeToParcel writes gender, timeGap and type
 * in that order, and the Parcel constructor reads them back in the same order.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 筛选的参数 */
public class ShaiXuanParam implements Parcelable{
    /** 性别，0表示女，1表示男，2表示双方都可以 */
    public int gender;
    /** 订单有效期的时间长短, 单位：分钟  15,30,60,120 */
    public int timeGap;
    /** 预约 0， 约 1 */
    public int type;

    public ShaiXuanParam(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gender);
        dest.writeInt(this.timeGap);
        dest.writeInt(this.type);
    }

    protected ShaiXuanParam(Parcel in) {
        // The reads must match the write order exactly; because all three are ints, swapping two
        // of them would give wrong values with no error.
        this.gender = in.readInt();
        this.timeGap = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<ShaiXuanParam> CREATOR = new Creator<ShaiXuanParam>() {
        @Override
        public ShaiXuanParam createFromParcel(Parcel source) {
            return new ShaiXuanParam(source);
        }

        @Override
        public ShaiXuanParam[] newArray(int size) {
            return new ShaiXuanParam[size];
        }
    };
}
