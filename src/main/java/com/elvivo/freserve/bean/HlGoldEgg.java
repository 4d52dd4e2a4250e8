/*
 * Carries two int values through a Parcel. writeToParcel writes eggStatus then poolId, and the
 * Parcel constructor, called from CREATOR, reads them in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HlGoldEgg implements Parcelable {

    public int eggStatus;
    public int poolId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads would silently exchange the
        // two values, since both are ints and no check catches it.
        dest.writeInt(this.eggStatus);
        dest.writeInt(this.poolId);
    }

    public HlGoldEgg() {
    }

    protected HlGoldEgg(Parcel in) {
        this.eggStatus = in.readInt();
        this.poolId = in.readInt();
    }

    public static final Parcelable.Creator<HlGoldEgg> CREATOR = new Parcelable.Creator<HlGoldEgg>() {
        @Override
        public HlGoldEgg createFromParcel(Parcel source) {
            return new HlGoldEgg(source);
        }

        @Override
        public HlGoldEgg[] newArray(int size) {
            return new HlGoldEgg[size];
        }
    };
}
