package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.PushDeviceAddOrUpdateResponse;

/**
 * Wraps the reply of a request that adds or updates a push device. Gson fills a success body and
 * an error body from the annotated JSON keys and leaves either null if its key is absent. Both
 * nested Parcelables are written by writeToParcel and read back in the same order by the protected
 * constructor that CREATOR calls.
 */
public class PushDeviceAddOrUpdate implements Parcelable {

    @SerializedName("PushDeviceAddOrUpdateResponse")
    public PushDeviceAddOrUpdateResponse pushDeviceAddOrUpdateResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pushDeviceAddOrUpdateResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public PushDeviceAddOrUpdate() {
    }

    protected PushDeviceAddOrUpdate(Parcel in) {
        // Each nested type's loader lets its CREATOR be found; a null written earlier reads back
        // as null.
        this.pushDeviceAddOrUpdateResponse = in.readParcelable(PushDeviceAddOrUpdateResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushDeviceAddOrUpdate> CREATOR = new Parcelable.Creator<PushDeviceAddOrUpdate>() {
        @Override
        public PushDeviceAddOrUpdate createFromParcel(Parcel source) {
            return new PushDeviceAddOrUpdate(source);
        }

        @Override
        public PushDeviceAddOrUpdate[] newArray(int size) {
            return new PushDeviceAddOrUpdate[size];
        }
    };
}
