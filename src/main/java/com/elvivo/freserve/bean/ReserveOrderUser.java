/*
 * Holds one user attached to an order, with a record id, user id, order id, display name and image
 * URL. writeToParcel and the Parcel constructor both follow declaration order, the three ints
 * first and then the two strings.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveOrderUser implements Parcelable {
    public int id;
    public int userId;
    /**
     * Links this entry to an order by its integer id. Nothing in this class checks that such an
     * order exists.
     */
    public int orderId;
    public String nickName;
    public String headImageUrl;

    public ReserveOrderUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.orderId);
        // Strings may be null; the Parcel keeps the null, and readString returns it.
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
    }

    protected ReserveOrderUser(Parcel in) {
        // Reads must follow the exact order of the writes, since the Parcel holds no field names,
        // only positions.
        this.id = in.readInt();
        this.userId = in.readInt();
        this.orderId = in.readInt();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
    }

    public static final Parcelable.Creator<ReserveOrderUser> CREATOR = new Parcelable.Creator<ReserveOrderUser>() {
        @Override
        public ReserveOrderUser createFromParcel(Parcel source) {
            return new ReserveOrderUser(source);
        }

        @Override
        public ReserveOrderUser[] newArray(int size) {
            return new ReserveOrderUser[size];
        }
    };
}
