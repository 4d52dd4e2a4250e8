/*
 * Holds the Gson-parsed reply of a scene request, either a ReserveSceneResponse or an
 * ErrorResponse, bound to the JSON keys in the annotations. Both travel through a Parcel as nested
 * Parcelables, success first and error second, and the protected constructor used by CREATOR
 * restores them in the same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReserveSceneResponse;

public class ReserveScene implements Parcelable {

    @SerializedName("ReserveSceneResponse")
    public ReserveSceneResponse reserveSceneResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 0 is passed on; a field left null by Gson is written as a null marker.
        dest.writeParcelable(this.reserveSceneResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReserveScene() {
    }

    protected ReserveScene(Parcel in) {
        // Each type's class loader lets readParcelable find its CREATOR; a null written above is
        // returned as null.
        this.reserveSceneResponse = in.readParcelable(ReserveSceneResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveScene> CREATOR = new Parcelable.Creator<ReserveScene>() {
        @Override
        public ReserveScene createFromParcel(Parcel source) {
            return new ReserveScene(source);
        }

        @Override
        public ReserveScene[] newArray(int size) {
            return new ReserveScene[size];
        }
    };
}
