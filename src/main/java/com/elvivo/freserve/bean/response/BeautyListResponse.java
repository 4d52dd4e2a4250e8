/*
 * Carries a list of Beauty objects plus an int nextPages across Android Parcels. writeToParcel
 * stores the list first and the int second, and the Parcel constructor used by CREATOR reads them
 * back in that order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Beauty;

import java.util.ArrayList;

public class BeautyListResponse implements Parcelable {
    public BeautyListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Beauty> beauties;
    public int nextPages;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list's count and elements come before nextPages. If the constructor read the int
        // first, it would take the list's count as nextPages.
        dest.writeTypedList(this.beauties);
        dest.writeInt(this.nextPages);
    }

    protected BeautyListResponse(Parcel in) {
        this.beauties = in.createTypedArrayList(Beauty.CREATOR);
        this.nextPages = in.readInt();
    }

    public static final Parcelable.Creator<BeautyListResponse> CREATOR = new Parcelable.Creator<BeautyListResponse>() {
        @Override
        public BeautyListResponse createFromParcel(Parcel source) {
            return new BeautyListResponse(source);
        }

        @Override
        public BeautyListResponse[] newArray(int size) {
            return new BeautyListResponse[size];
        }
    };
}
