/*
 * Wraps the JSON reply of a conversation-add request, in which Gson sets the object under
 * "HxConversationAddResponse" or the one under "ErrorResponse". The pair is made Parcelable so it
 * can travel in an Intent or Bundle.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HxConversationAddResponse;

public class AddHxConversation implements Parcelable {
    @SerializedName("HxConversationAddResponse")
    public HxConversationAddResponse hxConversationAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The error object is written first, which is not the field declaration order. The Parcel
        // constructor also reads it first, and changing only one side would misalign the read and
        // break unparceling.
        dest.writeParcelable(this.errorResponse, 0);
        dest.writeParcelable(this.hxConversationAddResponse, 0);
    }

    public AddHxConversation() {
    }

    protected AddHxConversation(Parcel in) {
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
        this.hxConversationAddResponse = in.readParcelable(HxConversationAddResponse.class.getClassLoader());
    }

    public static final Creator<AddHxConversation> CREATOR = new Creator<AddHxConversation>() {
        @Override
        public AddHxConversation createFromParcel(Parcel source) {
            return new AddHxConversation(source);
        }

        @Override
        public AddHxConversation[] newArray(int size) {
            return new AddHxConversation[size];
        }
    };
}
