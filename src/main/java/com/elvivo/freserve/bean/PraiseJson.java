package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds four ints, a dynamic's id, the praising and praised user ids and a praise count, and
 * copies them through a Parcel in one order.
 */
public class PraiseJson implements Parcelable {

    public int dynamicId;
    public int praiseUserId;
    public int beenPraiseUserId;
    public int praiseNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With values 3, 10, 20 and 1, the Parcel holds 3, 10, 20, 1 in sequence, and the
        // constructor assigns them back by position.
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.praiseUserId);
        dest.writeInt(this.beenPraiseUserId);
        dest.writeInt(this.praiseNumber);
    }

    public PraiseJson() {
    }

    protected PraiseJson(Parcel in) {
        this.dynamicId = in.readInt();
        this.praiseUserId = in.readInt();
        this.beenPraiseUserId = in.readInt();
        this.praiseNumber = in.readInt();
    }

    public static final Parcelable.Creator<PraiseJson> CREATOR = new Parcelable.Creator<PraiseJson>() {
        @Override
        public PraiseJson createFromParcel(Parcel source) {
            return new PraiseJson(source);
        }

        @Override
        public PraiseJson[] newArray(int size) {
            return new PraiseJson[size];
        }
    };
}
