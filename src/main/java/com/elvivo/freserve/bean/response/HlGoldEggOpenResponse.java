package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result holding an int amount and a result string, for passing between Android
 * components. The int is written and read before the string.
 */
public class HlGoldEggOpenResponse implements Parcelable {
    public int amount;
    public String result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        // A null result string is carried through and read back as null.
        dest.writeString(this.result);
    }

    public HlGoldEggOpenResponse() {
    }

    protected HlGoldEggOpenResponse(Parcel in) {
        this.amount = in.readInt();
        // This must come after readInt, because writeToParcel puts the amount first.
        this.result = in.readString();
    }

    public static final Parcelable.Creator<HlGoldEggOpenResponse> CREATOR = new Parcelable.Creator<HlGoldEggOpenResponse>() {
        @Override
        public HlGoldEggOpenResponse createFromParcel(Parcel source) {
            return new HlGoldEggOpenResponse(source);
        }

        @Override
        public HlGoldEggOpenResponse[] newArray(int size) {
            return new HlGoldEggOpenResponse[size];
        }
    };
}
