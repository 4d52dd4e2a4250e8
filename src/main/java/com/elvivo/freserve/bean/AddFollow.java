/*
 * Holds the reply to a follow request. Gson fills followResponse from the "FollowResponse" JSON
 * key and errorResponse from the "ErrorResponse" key. The class is Parcelable so the reply can be
 * passed between Android components, and writeToParcel and the Parcel constructor must handle the
 * two fields in the same order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.FollowResponse;

public class AddFollow implements Parcelable {
    @SerializedName("FollowResponse")
    public FollowResponse followResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.followResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public AddFollow() {
    }

    /**
     * Reads back in the exact order writeToParcel wrote, success object first. A field that was
     * null when written is read back as null.
     */
    protected AddFollow(Parcel in) {
        this.followResponse = in.readParcelable(FollowResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AddFollow> CREATOR = new Creator<AddFollow>() {
        @Override
        public AddFollow createFromParcel(Parcel source) {
            return new AddFollow(source);
        }

        @Override
        public AddFollow[] newArray(int size) {
            return new AddFollow[size];
        }
    };
}
