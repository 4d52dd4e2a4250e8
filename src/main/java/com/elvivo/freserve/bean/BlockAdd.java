/*
 * Wraps the JSON reply to a block-add request, with Gson filling blockAddResponse from
 * "BlockAddResponse" and errorResponse from "ErrorResponse". The two fields are parcelled so the
 * reply can travel in an Intent or Bundle.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BlockAddResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BlockAdd implements Parcelable {
    @SerializedName("BlockAddResponse")
    public BlockAddResponse blockAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.blockAddResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BlockAdd() {
    }

    /**
     * Reads in write order. A field written as null is read back as null, so either object may be
     * absent after unparceling.
     */
    protected BlockAdd(Parcel in) {
        this.blockAddResponse = in.readParcelable(BlockAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BlockAdd> CREATOR = new Creator<BlockAdd>() {
        @Override
        public BlockAdd createFromParcel(Parcel source) {
            return new BlockAdd(source);
        }

        @Override
        public BlockAdd[] newArray(int size) {
            return new BlockAdd[size];
        }
    };
}
