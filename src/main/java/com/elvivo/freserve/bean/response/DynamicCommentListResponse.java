/*
 * Carries a page of DynamicComment entries, a list of PraiseUser entries and a hasNext flag across
 * Android Parcels. The Parcel layout is comments, then the flag, then the praise users, which
 * differs from the order the fields are declared in. The Parcel constructor behind CREATOR reads
 * exactly that layout.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.DynamicComment;
import com.elvivo.freserve.bean.PraiseUser;

import java.util.ArrayList;

public class DynamicCommentListResponse implements Parcelable {
    public ArrayList<DynamicComment> dynamicComments;
    public ArrayList<PraiseUser> praiseUsers;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor. Reordering only one side would make the
        // flag be read from a list count, or a list be read from the flag's slot.
        dest.writeTypedList(this.dynamicComments);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.praiseUsers);
    }

    public DynamicCommentListResponse() {
    }

    protected DynamicCommentListResponse(Parcel in) {
        // Each list is rebuilt with its element type's CREATOR, and a list written as null comes
        // back null.
        this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
        this.hasNext = in.readByte() != 0;
        this.praiseUsers = in.createTypedArrayList(PraiseUser.CREATOR);
    }

    public static final Parcelable.Creator<DynamicCommentListResponse> CREATOR = new Parcelable.Creator<DynamicCommentListResponse>() {
        @Override
        public DynamicCommentListResponse createFromParcel(Parcel source) {
            return new DynamicCommentListResponse(source);
        }

        @Override
        public DynamicCommentListResponse[] newArray(int size) {
            return new DynamicCommentListResponse[size];
        }
    };
}
