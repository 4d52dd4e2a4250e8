/*
 * Carries a page of CapitalAccountDetail entries and a hasNext flag across Android Parcels. This
 * class writes the flag byte before the list, and its Parcel constructor, reached through CREATOR,
 * reads them in that same order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CapitalAccountDetail;

import java.util.ArrayList;

public class CapitalAccountDetailGetListResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<CapitalAccountDetail> capitalAccountDetails;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte comes before the typed list. Swapping these writes without swapping the
        // reads in the constructor would misread both fields.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.capitalAccountDetails);
    }

    public CapitalAccountDetailGetListResponse() {
    }

    protected CapitalAccountDetailGetListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // Elements are rebuilt by CapitalAccountDetail.CREATOR. A list written as null comes back
        // null, and an empty list comes back as an empty ArrayList.
        this.capitalAccountDetails = in.createTypedArrayList(CapitalAccountDetail.CREATOR);
    }

    public static final Parcelable.Creator<CapitalAccountDetailGetListResponse> CREATOR = new Parcelable.Creator<CapitalAccountDetailGetListResponse>() {
        @Override
        public CapitalAccountDetailGetListResponse createFromParcel(Parcel source) {
            return new CapitalAccountDetailGetListResponse(source);
        }

        @Override
        public CapitalAccountDetailGetListResponse[] newArray(int size) {
            return new CapitalAccountDetailGetListResponse[size];
        }
    };
}
