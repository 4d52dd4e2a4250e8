package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.HlGoldEgg;

import java.util.ArrayList;

/**
 * Bundles four int counters and a list of HlGoldEgg entries as a Parcelable for transfer between
 * Android components. writeToParcel writes the ints in field order, then the list, and the Parcel
 * constructor reads them back in the same order.
 */
public class HlGoldEggGetResponse implements Parcelable {
    public int capitalPoolAmount;
    public int totalAmount;
    public int egg1;
    public int egg2;
    public ArrayList<HlGoldEgg> hlGoldEggs;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four values are identified only by their position, so swapping any two writes here
        // or reads below would put values into the wrong fields without an error, because all of
        // them are ints.
        dest.writeInt(this.capitalPoolAmount);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.egg1);
        dest.writeInt(this.egg2);
        dest.writeTypedList(this.hlGoldEggs);
    }

    public HlGoldEggGetResponse() {
    }

    protected HlGoldEggGetResponse(Parcel in) {
        this.capitalPoolAmount = in.readInt();
        this.totalAmount = in.readInt();
        this.egg1 = in.readInt();
        this.egg2 = in.readInt();
        // HlGoldEgg.CREATOR builds each element; a list written as null comes back as null.
        this.hlGoldEggs = in.createTypedArrayList(HlGoldEgg.CREATOR);
    }

    public static final Parcelable.Creator<HlGoldEggGetResponse> CREATOR = new Parcelable.Creator<HlGoldEggGetResponse>() {
        @Override
        public HlGoldEggGetResponse createFromParcel(Parcel source) {
            return new HlGoldEggGetResponse(source);
        }

        @Override
        public HlGoldEggGetResponse[] newArray(int size) {
            return new HlGoldEggGetResponse[size];
        }
    };
}
