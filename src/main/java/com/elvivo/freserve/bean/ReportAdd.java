package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.ReportAddResponse;

/**
 * Wraps the reply of a report-add request. Gson maps a success body and an error body from the
 * annotated keys, leaving either null when absent. Both are written to a Parcel in order and read
 * back in the same order through CREATOR.
 */
public class ReportAdd implements Parcelable {

    @SerializedName("ReportAddResponse")
    public ReportAddResponse reportAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reportAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ReportAdd() {
    }

    protected ReportAdd(Parcel in) {
        // Uses each nested class's own loader so readParcelable can resolve its CREATOR.
        this.reportAddResponse = in.readParcelable(ReportAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReportAdd> CREATOR = new Parcelable.Creator<ReportAdd>() {
        @Override
        public ReportAdd createFromParcel(Parcel source) {
            return new ReportAdd(source);
        }

        @Override
        public ReportAdd[] newArray(int size) {
            return new ReportAdd[size];
        }
    };
}
