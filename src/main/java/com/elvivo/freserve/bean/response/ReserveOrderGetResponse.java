/*
 * Bundles one reserve order with its ReserveBeauty list, its ReserveOrderUser list, a canPlayHl
 * flag, an hlMessage, a comment and an HlSort list, and moves them through an Android Parcel.
 * writeToParcel writes the seven fields in declaration order, and the Parcel constructor reads
 * them in that same order. A field added or moved on one side only shifts every later read. The
 * lists use the typed-list calls, which store no class names and rely on each element type's
 * CREATOR.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.HlSort;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderComment;
import com.elvivo.freserve.bean.ReserveOrderUser;

import java.util.ArrayList;

public class ReserveOrderGetResponse implements Parcelable {
    public ReserveOrder reserveOrder;
    public ArrayList<ReserveBeauty> reserveBeauties;
    public ArrayList<ReserveOrderUser> reserveOrderUsers;
    public boolean canPlayHl;
    public String hlMessage;
    public ReserveOrderComment reserveOrderComment;
    public ArrayList<HlSort> hlSort;

    public ReserveOrderGetResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reserveOrder, 0);
        // writeTypedList writes a count followed by each element. A null list is written with a
        // count of -1, which createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.reserveBeauties);
        dest.writeTypedList(this.reserveOrderUsers);
        // The flag sits between the lists as one byte, so its position must match the readByte
        // call in the constructor.
        dest.writeByte(this.canPlayHl ? (byte) 1 : (byte) 0);
        dest.writeString(this.hlMessage);
        dest.writeParcelable(this.reserveOrderComment, 0);
        dest.writeTypedList(this.hlSort);
    }

    protected ReserveOrderGetResponse(Parcel in) {
        this.reserveOrder = in.readParcelable(ReserveOrder.class.getClassLoader());
        // Each element is rebuilt by ReserveBeauty.CREATOR, so that creator must read exactly what
        // the element's own writeToParcel wrote.
        this.reserveBeauties = in.createTypedArrayList(ReserveBeauty.CREATOR);
        this.reserveOrderUsers = in.createTypedArrayList(ReserveOrderUser.CREATOR);
        this.canPlayHl = in.readByte() != 0;
        this.hlMessage = in.readString();
        this.reserveOrderComment = in.readParcelable(ReserveOrderComment.class.getClassLoader());
        this.hlSort = in.createTypedArrayList(HlSort.CREATOR);
    }

    public static final Creator<ReserveOrderGetResponse> CREATOR = new Creator<ReserveOrderGetResponse>() {
        @Override
        public ReserveOrderGetResponse createFromParcel(Parcel source) {
            return new ReserveOrderGetResponse(source);
        }

        @Override
        public ReserveOrderGetResponse[] newArray(int size) {
            return new ReserveOrderGetResponse[size];
        }
    };
}
