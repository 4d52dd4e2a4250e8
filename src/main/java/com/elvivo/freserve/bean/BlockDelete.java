/*
 * Holds the reply to a block-delete request: Gson places the "BlockDeleteResponse" object and the
 * "ErrorResponse" object in the two fields. The Parcelable methods carry both through a Parcel
 * between Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BlockDeleteResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BlockDelete implements Parcelable {
    @SerializedName("BlockDeleteResponse")
    public BlockDeleteResponse blockDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both nested objects are written with flags 0 and with their class names. The Parcel
        // constructor rebuilds them in this order, delete response first and then the error.
        dest.writeParcelable(this.blockDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BlockDelete() {
    }

    protected BlockDelete(Parcel in) {
        this.blockDeleteResponse = in.readParcelable(BlockDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BlockDelete> CREATOR = new Creator<BlockDelete>() {
        @Override
        public BlockDelete createFromParcel(Parcel source) {
            return new BlockDelete(source);
        }

        @Override
        public BlockDelete[] newArray(int size) {
            return new BlockDelete[size];
        }
    };
}
