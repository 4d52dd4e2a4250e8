/*
 * Holds the reply to a scene-list call, keyed for Gson as "UserSceneListResponse" for success and
 * "ErrorResponse" for failure. The Parcelable methods allow the parsed reply to move between
 * components. writeToParcel and the Parcel constructor keep the two parts in one order, and
 * CREATOR builds an instance from the stream.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserSceneListResponse;

public class UserSceneList implements Parcelable {

    @SerializedName("UserSceneListResponse")
    public UserSceneListResponse userSceneListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing both parts every time keeps the layout fixed, whichever part is null.
        dest.writeParcelable(this.userSceneListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserSceneList() {
    }

    protected UserSceneList(Parcel in) {
        // The reads match the write order above; a part absent from the reply is null after
        // unparcelling too.
        this.userSceneListResponse = in.readParcelable(UserSceneListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserSceneList> CREATOR = new Parcelable.Creator<UserSceneList>() {
        @Override
        public UserSceneList createFromParcel(Parcel source) {
            return new UserSceneList(source);
        }

        @Override
        public UserSceneList[] newArray(int size) {
            return new UserSceneList[size];
        }
    };
}
