/*
 * Wraps the reply for a block-list request: Gson maps "BlockGetListResponse" onto the list object
 * and "ErrorResponse" onto the error object. The class can be parcelled so the reply can be handed
 * between Android components.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BlockGetListResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BlockGetList implements Parcelable {
    @SerializedName("BlockGetListResponse")
    public BlockGetListResponse blockGetListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list object is written before the error. The Parcel constructor relies on this
        // order, and a null field is carried as a null marker that reads back as null.
        dest.writeParcelable(this.blockGetListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public BlockGetList() {
    }

    protected BlockGetList(Parcel in) {
        // Each read uses its own type's class loader so the nested CREATOR can be found.
        this.blockGetListResponse = in.readParcelable(BlockGetListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<BlockGetList> CREATOR = new Creator<BlockGetList>() {
        @Override
        public BlockGetList createFromParcel(Parcel source) {
            return new BlockGetList(source);
        }

        @Override
        public BlockGetList[] newArray(int size) {
            return new BlockGetList[size];
        }
    };
}
