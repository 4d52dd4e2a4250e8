/*
 * Wraps the reply of the chosen-user list request, with Gson filling the list body or the error
 * body from its JSON key. Both fields pass through a Parcel as nested parcelables, body first and
 * error second.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserCarefullyChosenListResponse;

public class UserCarefullyChosenList implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with UserCarefullyChosenList(Parcel), because a Parcel is
        // read strictly in sequence. A null body is written as a null marker, so the positions
        // still line up.
        dest.writeParcelable(this.userCarefullyChosenListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserCarefullyChosenList() {
    }

    protected UserCarefullyChosenList(Parcel in) {
        // The matching class loader lets readParcelable resolve each nested type; a null written
        // earlier reads back as null.
        this.userCarefullyChosenListResponse = in.readParcelable(UserCarefullyChosenListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a single object and newArray to size a typed
     * array.
     */
    public static final Parcelable.Creator<UserCarefullyChosenList> CREATOR = new Parcelable.Creator<UserCarefullyChosenList>() {
        @Override
        public UserCarefullyChosenList createFromParcel(Parcel source) {
            return new UserCarefullyChosenList(source);
        }

        @Override
        public UserCarefullyChosenList[] newArray(int size) {
            return new UserCarefullyChosenList[size];
        }
    };

    @SerializedName("UserCarefullyChosenListResponse")
    public UserCarefullyChosenListResponse userCarefullyChosenListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
