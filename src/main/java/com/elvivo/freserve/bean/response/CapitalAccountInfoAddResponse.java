/*
 * Parcelable holder for a single CapitalAccount. It is written as a nested Parcelable by
 * writeToParcel and recreated by the Parcel constructor that CREATOR.createFromParcel calls.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.CapitalAccount;

public class CapitalAccountInfoAddResponse implements Parcelable {
    public CapitalAccount capitalAccount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with flags 0 rather than the caller's flags. A null capitalAccount is stored as
        // a null marker and read back as null.
        dest.writeParcelable(this.capitalAccount, 0);
    }

    public CapitalAccountInfoAddResponse() {
    }

    protected CapitalAccountInfoAddResponse(Parcel in) {
        // Must read exactly what writeToParcel wrote, which here is one nested CapitalAccount
        // resolved through its class loader.
        this.capitalAccount = in.readParcelable(CapitalAccount.class.getClassLoader());
    }

    public static final Parcelable.Creator<CapitalAccountInfoAddResponse> CREATOR = new Parcelable.Creator<CapitalAccountInfoAddResponse>() {
        @Override
        public CapitalAccountInfoAddResponse createFromParcel(Parcel source) {
            return new CapitalAccountInfoAddResponse(source);
        }

        @Override
        public CapitalAccountInfoAddResponse[] newArray(int size) {
            return new CapitalAccountInfoAddResponse[size];
        }
    };
}
