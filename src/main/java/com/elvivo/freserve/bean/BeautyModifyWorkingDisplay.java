/*
 * Carries the reply of a modify-working-display request: Gson sets the object under
 * "BeautyModifyWorkingDisplayResponse" or the one under "ErrorResponse". The Parcelable methods
 * move both fields through a Parcel so the reply can cross Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BeautyModifyWorkingDisplayResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BeautyModifyWorkingDisplay implements Parcelable {
    @SerializedName("BeautyModifyWorkingDisplayResponse")
    public BeautyModifyWorkingDisplayResponse beautyModifyWorkingDisplayResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success object is written first and the error second. The Parcel constructor must
        // match this order, because readParcelable takes values strictly in sequence.
        dest.writeParcelable(this.beautyModifyWorkingDisplayResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BeautyModifyWorkingDisplay() {
    }

    protected BeautyModifyWorkingDisplay(Parcel in) {
        this.beautyModifyWorkingDisplayResponse = in.readParcelable(BeautyModifyWorkingDisplayResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android finds CREATOR by this exact name when unparceling. createFromParcel hands off to the
     * Parcel constructor, and newArray builds typed arrays.
     */
    public static final Creator<BeautyModifyWorkingDisplay> CREATOR = new Creator<BeautyModifyWorkingDisplay>() {
        @Override
        public BeautyModifyWorkingDisplay createFromParcel(Parcel source) {
            return new BeautyModifyWorkingDisplay(source);
        }

        @Override
        public BeautyModifyWorkingDisplay[] newArray(int size) {
            return new BeautyModifyWorkingDisplay[size];
        }
    };
}
