/*
 * Holds the Gson-parsed reply of a user-add call on an order. The annotated JSON keys fill the
 * success object or the ErrorResponse, and absent keys leave nulls. Both nested objects are
 * parcelled with writeParcelable, success first. The protected constructor reached through CREATOR
 * reads them back with each type's own class loader, in that same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderUserAddResponse;

public class ReserveOrderUserAdd implements Parcelable {

    @SerializedName("ReserveOrderUserAddResponse")
    public ReserveOrderUserAddResponse reserveOrderUserAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 0 goes to each nested write. A null field is stored as a marker rather than
        // skipped, so the positions stay aligned.
        dest.writeParcelable(this.reserveOrderUserAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderUserAdd() {
    }

    protected ReserveOrderUserAdd(Parcel in) {
        // The order of these reads must match the writes above, otherwise each object would be
        // decoded with the wrong type.
        this.reserveOrderUserAddResponse = in.readParcelable(ReserveOrderUserAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderUserAdd> CREATOR = new Parcelable.Creator<ReserveOrderUserAdd>() {
        @Override
        public ReserveOrderUserAdd createFromParcel(Parcel source) {
            return new ReserveOrderUserAdd(source);
        }

        @Override
        public ReserveOrderUserAdd[] newArray(int size) {
            return new ReserveOrderUserAdd[size];
        }
    };
}
