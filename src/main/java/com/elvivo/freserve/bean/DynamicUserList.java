/*
 * Carries a JSON reply split into a user-list part and an error part, both filled by Gson from
 * their SerializedName keys, and parcels them so the reply can be passed between Android
 * components. The Parcel constructor, reached through CREATOR, reads the two fields back in the
 * order writeToParcel wrote them.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.DynamicUserListResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class DynamicUserList implements Parcelable {

    @SerializedName("DynamicUserListResponse")
    public DynamicUserListResponse dynamicUserListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, and readParcelable then returns null, so an
        // absent part survives the round trip.
        dest.writeParcelable(this.dynamicUserListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public DynamicUserList() {
    }

    protected DynamicUserList(Parcel in) {
        this.dynamicUserListResponse = in.readParcelable(DynamicUserListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicUserList> CREATOR = new Parcelable.Creator<DynamicUserList>() {
        @Override
        public DynamicUserList createFromParcel(Parcel source) {
            return new DynamicUserList(source);
        }

        @Override
        public DynamicUserList[] newArray(int size) {
            return new DynamicUserList[size];
        }
    };
}
