/*
 * Carries one CapitalAccount across Android Parcels. writeToParcel stores it as a nested
 * Parcelable, and the constructor behind CREATOR reads it back with the CapitalAccount class
 * loader.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CapitalAccount;

public class CapitalAccountGetResponse implements Parcelable {
    public CapitalAccount capitalAccount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written with its class name and flags 0, so a null capitalAccount
        // is restored as null.
        dest.writeParcelable(this.capitalAccount, 0);
    }

    public CapitalAccountGetResponse() {
    }

    protected CapitalAccountGetResponse(Parcel in) {
        // The class loader lets readParcelable find and create the CapitalAccount type named in
        // the stream.
        this.capitalAccount = in.readParcelable(CapitalAccount.class.getClassLoader());
    }

    public static final Parcelable.Creator<CapitalAccountGetResponse> CREATOR = new Parcelable.Creator<CapitalAccountGetResponse>() {
        @Override
        public CapitalAccountGetResponse createFromParcel(Parcel source) {
            return new CapitalAccountGetResponse(source);
        }

        @Override
        public CapitalAccountGetResponse[] newArray(int size) {
            return new CapitalAccountGetResponse[size];
        }
    };
}
