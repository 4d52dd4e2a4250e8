/*
 * Gson fills the two fields from the "ErrorResponse" and "FeedbackAddResponse" keys of a JSON
 * reply and leaves a field null when its key is absent. The holder can then be passed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must agree on field
 * order, and CREATOR calls that constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.FeedbackAddResponse;

public class FeedbackAdd implements Parcelable {

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    @SerializedName("FeedbackAddResponse")
    public FeedbackAddResponse feedbackAddResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The response is written first and the error second, unlike the declaration order above.
        dest.writeParcelable(this.feedbackAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public FeedbackAdd() {
    }

    protected FeedbackAdd(Parcel in) {
        this.feedbackAddResponse = in.readParcelable(FeedbackAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedbackAdd> CREATOR = new Parcelable.Creator<FeedbackAdd>() {
        @Override
        public FeedbackAdd createFromParcel(Parcel source) {
            return new FeedbackAdd(source);
        }

        @Override
        public FeedbackAdd[] newArray(int size) {
            return new FeedbackAdd[size];
        }
    };
}
