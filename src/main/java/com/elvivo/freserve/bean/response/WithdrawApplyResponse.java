/*
 * Wraps one WithDraw so Android can write it into a Parcel and rebuild it; writeToParcel writes
 * the nested object, and the protected Parcel constructor, which CREATOR calls, reads it back from
 * the same position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.WithDraw;

public class WithdrawApplyResponse implements Parcelable {

    public WithDraw withdraw;

    public WithdrawApplyResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object writes itself through its own writeToParcel; null is stored as a null
        // marker.
        dest.writeParcelable(this.withdraw, 0);
    }

    protected WithdrawApplyResponse(Parcel in) {
        // WithDraw's class loader lets the framework find that class's creator, and a null marker
        // reads back as null.
        this.withdraw = in.readParcelable(WithDraw.class.getClassLoader());
    }

    public static final Creator<WithdrawApplyResponse> CREATOR = new Creator<WithdrawApplyResponse>() {
        @Override
        public WithdrawApplyResponse createFromParcel(Parcel source) {
            return new WithdrawApplyResponse(source);
        }

        @Override
        public WithdrawApplyResponse[] newArray(int size) {
            return new WithdrawApplyResponse[size];
        }
    };
}
