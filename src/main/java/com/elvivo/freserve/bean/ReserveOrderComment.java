/*
 * Holds one comment on an order: its text, creation time, id, order number and star value.
 * writeToParcel and the Parcel constructor both follow declaration order, and CREATOR routes
 * incoming Parcels to that constructor.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOrderComment implements Parcelable {
    public String content;
    public String createTime;
    public int id;
    public String orderNo;
    /**
     * A plain int. No range is enforced here, so whatever value was set, or parsed, survives
     * parcelling unchanged.
     */
    public int star;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString stores a null marker and readString returns null.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.orderNo);
        dest.writeInt(this.star);
    }

    public ReserveOrderComment() {
    }

    /**
     * The reads must keep the same sequence as the writes, strings and ints interleaved, or the
     * values would shift into the wrong fields.
     */
    protected ReserveOrderComment(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.orderNo = in.readString();
        this.star = in.readInt();
    }

    public static final Parcelable.Creator<ReserveOrderComment> CREATOR = new Parcelable.Creator<ReserveOrderComment>() {
        @Override
        public ReserveOrderComment createFromParcel(Parcel source) {
            return new ReserveOrderComment(source);
        }

        @Override
        public ReserveOrderComment[] newArray(int size) {
            return new ReserveOrderComment[size];
        }
    };
}
