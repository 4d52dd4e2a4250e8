/*
 * Holds three int values that travel through a Parcel, plus an isSelect flag that writeToParcel
 * and the Parcel constructor leave out.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HlPrice implements Parcelable {

    public int hNumber;
    public int id;
    public int price;
    /**
     * This flag is not parceled, so a copy rebuilt through CREATOR starts with isSelect false.
     */
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are read back in this order: hNumber, id, price. All three are ints, so a
        // mismatch would go unnoticed.
        dest.writeInt(this.hNumber);
        dest.writeInt(this.id);
        dest.writeInt(this.price);
    }

    public HlPrice() {
    }

    protected HlPrice(Parcel in) {
        this.hNumber = in.readInt();
        this.id = in.readInt();
        this.price = in.readInt();
    }

    public static final Parcelable.Creator<HlPrice> CREATOR = new Parcelable.Creator<HlPrice>() {
        @Override
        public HlPrice createFromParcel(Parcel source) {
            return new HlPrice(source);
        }

        @Override
        public HlPrice[] newArray(int size) {
            return new HlPrice[size];
        }
    };
}
