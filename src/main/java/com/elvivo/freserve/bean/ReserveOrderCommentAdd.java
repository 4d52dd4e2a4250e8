/*
 * Holds the Gson-parsed reply of a comment-add call. The annotated JSON keys fill either the
 * success object or the ErrorResponse, and a missing key leaves its field null. Both objects are
 * parcelled with writeParcelable, success first, and rebuilt in that same order by the protected
 * constructor that CREATOR calls.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveOrderCommentAddResponse;

public class ReserveOrderCommentAdd implements Parcelable {

    @SerializedName("ReserveOrderCommentAddResponse")
    public ReserveOrderCommentAddResponse reserveOrderCommentAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested object is written as a marker and comes back as null, so a reply holding
        // only an error still round-trips.
        dest.writeParcelable(this.reserveOrderCommentAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveOrderCommentAdd() {
    }

    protected ReserveOrderCommentAdd(Parcel in) {
        // The class loader of each nested type lets the Parcel locate its CREATOR when rebuilding
        // it.
        this.reserveOrderCommentAddResponse = in.readParcelable(ReserveOrderCommentAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveOrderCommentAdd> CREATOR = new Parcelable.Creator<ReserveOrderCommentAdd>() {
        @Override
        public ReserveOrderCommentAdd createFromParcel(Parcel source) {
            return new ReserveOrderCommentAdd(source);
        }

        @Override
        public ReserveOrderCommentAdd[] newArray(int size) {
            return new ReserveOrderCommentAdd[size];
        }
    };
}
