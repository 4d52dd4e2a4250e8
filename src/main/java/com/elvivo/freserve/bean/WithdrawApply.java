/*
 * Holds the result of a withdraw-apply call in two slots, a WithdrawApplyResponse and an
 * ErrorResponse, and carries them across Android Parcels. writeToParcel and the Parcel constructor
 * move both fields in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.WithdrawApplyResponse;

public class WithdrawApply implements Parcelable {

    /**
     * Gson binds the JSON keys WithdrawApplyResponse and ErrorResponse to these two fields, and a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("WithdrawApplyResponse")
    public WithdrawApplyResponse withdrawApplyResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them back. A null field is stored as a
        // null marker and comes back as null.
        dest.writeParcelable(this.withdrawApplyResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public WithdrawApply() {
    }

    protected WithdrawApply(Parcel in) {
        this.withdrawApplyResponse = in.readParcelable(WithdrawApplyResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<WithdrawApply> CREATOR = new Parcelable.Creator<WithdrawApply>() {
        @Override
        public WithdrawApply createFromParcel(Parcel source) {
            return new WithdrawApply(source);
        }

        @Override
        public WithdrawApply[] newArray(int size) {
            return new WithdrawApply[size];
        }
    };
}
