/*
 * Carries a page of BlockUser entries and a hasNext flag across Android Parcels. The list goes
 * first and the flag follows as one byte, and the constructor behind CREATOR reads them in that
 * order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.BlockUser;

import java.util.ArrayList;

public class BlockGetListResponse implements Parcelable {

    public ArrayList<BlockUser> blockUsers;
    public boolean hasNext;

    public BlockGetListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.blockUsers);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected BlockGetListResponse(Parcel in) {
        // Rebuilds the list with BlockUser.CREATOR. A list written as null comes back null, and an
        // empty list comes back as an empty ArrayList.
        this.blockUsers = in.createTypedArrayList(BlockUser.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BlockGetListResponse> CREATOR = new Parcelable.Creator<BlockGetListResponse>() {
        @Override
        public BlockGetListResponse createFromParcel(Parcel source) {
            return new BlockGetListResponse(source);
        }

        @Override
        public BlockGetListResponse[] newArray(int size) {
            return new BlockGetListResponse[size];
        }
    };
}
