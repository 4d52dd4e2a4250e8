/*
 * Holds a success flag and a message so they can pass through an Android Parcel. writeToParcel
 * writes the flag byte and then the string, and the Parcel constructor reads them back in that
 * same order. The platform rebuilds instances through CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportAddResponse implements Parcelable {
    public boolean isSuccess;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    public ReportAddResponse() {
    }

    protected ReportAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Creator<ReportAddResponse> CREATOR = new Creator<ReportAddResponse>() {
        @Override
        public ReportAddResponse createFromParcel(Parcel source) {
            return new ReportAddResponse(source);
        }

        @Override
        public ReportAddResponse[] newArray(int size) {
            return new ReportAddResponse[size];
        }
    };
}
