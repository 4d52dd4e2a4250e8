/*
 * Holds the reply to a version lookup, with "VersionGetResponse" on success and "ErrorResponse" on
 * failure as the keys Gson fills. It moves between components as a Parcelable. The Parcel
 * constructor is private, so code outside the class can rebuild an instance from a Parcel only
 * through CREATOR. Writes and reads share one fixed order of the two parts.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.VersionGetResponse;

public class VersionGet implements Parcelable {
    @SerializedName("VersionGetResponse")
    public VersionGetResponse versionGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The version part is written first, matching the first read in the private constructor.
        dest.writeParcelable(this.versionGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public VersionGet() {
    }

    private VersionGet(Parcel in) {
        // Each part is read with its own class loader. A part written as null reads back as null.
        this.versionGetResponse = (VersionGetResponse) in.readParcelable(VersionGetResponse.class.getClassLoader());
        this.errorResponse = (ErrorResponse) in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static Parcelable.Creator<VersionGet> CREATOR = new Parcelable.Creator<VersionGet>() {
        @Override
        public VersionGet createFromParcel(Parcel source) {
            return new VersionGet(source);
        }

        @Override
        public VersionGet[] newArray(int size) {
            return new VersionGet[size];
        }
    };
}
