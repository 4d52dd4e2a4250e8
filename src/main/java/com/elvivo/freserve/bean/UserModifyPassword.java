/*
 * Wraps the reply of a password modify request, with Gson binding the success body and the error
 * body to their JSON keys. Both go through a Parcel in a fixed order, so the CREATOR can rebuild
 * the object.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserModifyPasswordResponse;

public class UserModifyPassword implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UserModifyPassword(Parcel) reads these two values back in the same sequence. Swapping
        // one side alone would mismatch the two fields.
        dest.writeParcelable(this.userModifyPasswordResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserModifyPassword() {
    }

    protected UserModifyPassword(Parcel in) {
        // Each field type's class loader lets the Parcel find that nested object's CREATOR.
        this.userModifyPasswordResponse = in.readParcelable(UserModifyPasswordResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * createFromParcel rebuilds one object, and newArray gives the Parcel a typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<UserModifyPassword> CREATOR = new Parcelable.Creator<UserModifyPassword>() {
        @Override
        public UserModifyPassword createFromParcel(Parcel source) {
            return new UserModifyPassword(source);
        }

        @Override
        public UserModifyPassword[] newArray(int size) {
            return new UserModifyPassword[size];
        }
    };

    @SerializedName("UserModifyPasswordResponse")
    public UserModifyPasswordResponse userModifyPasswordResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
