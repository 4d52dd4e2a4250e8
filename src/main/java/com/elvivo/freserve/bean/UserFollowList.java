/*
 * Wraps the reply of a follow list request, holding the list body and the error body that Gson
 * fills from the matching JSON keys. It supports rebuilding through a Parcel.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserFollowListResponse;

public class UserFollowList implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match UserFollowList(Parcel): body first, then error. A field left null
        // is written as a null marker rather than skipped, so the positions still line up.
        dest.writeParcelable(this.userFollowListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserFollowList() {
    }

    protected UserFollowList(Parcel in) {
        this.userFollowListResponse = in.readParcelable(UserFollowListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android uses createFromParcel for a single object and newArray for typed arrays.
     */
    public static final Parcelable.Creator<UserFollowList> CREATOR = new Parcelable.Creator<UserFollowList>() {
        @Override
        public UserFollowList createFromParcel(Parcel source) {
            return new UserFollowList(source);
        }

        @Override
        public UserFollowList[] newArray(int size) {
            return new UserFollowList[size];
        }
    };

    @SerializedName("UserFollowListResponse")
    public UserFollowListResponse userFollowListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
