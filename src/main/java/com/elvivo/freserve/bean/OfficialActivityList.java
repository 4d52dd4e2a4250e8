/*
 * Wraps the reply of an official-activity list request. Gson maps a success body and an error body
 * from the JSON keys in the annotations, leaving either null when absent. writeToParcel stores
 * both nested Parcelables, the protected constructor reads them back in the same order, and
 * CREATOR exposes that constructor to Android.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.OfficialActivityListResponse;

public class OfficialActivityList implements Parcelable {

    @SerializedName("OfficialActivityListResponse")
    public OfficialActivityListResponse officialActivityListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.officialActivityListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public OfficialActivityList() {
    }

    protected OfficialActivityList(Parcel in) {
        // Each nested type's class loader is used so its CREATOR can be located, and a null
        // written earlier is read back as null.
        this.officialActivityListResponse = in.readParcelable(OfficialActivityListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfficialActivityList> CREATOR = new Parcelable.Creator<OfficialActivityList>() {
        @Override
        public OfficialActivityList createFromParcel(Parcel source) {
            return new OfficialActivityList(source);
        }

        @Override
        public OfficialActivityList[] newArray(int size) {
            return new OfficialActivityList[size];
        }
    };
}
