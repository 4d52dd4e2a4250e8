/*
 * Carries no data across a Parcel: writeToParcel and the Parcel constructor are both empty, and
 * CREATOR makes a new blank instance each time.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyPassParam implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later must be written here and read in the Parcel constructor in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyPassParam() {
    }

    protected ModifyPassParam(Parcel in) {
    }

    public static final Creator<ModifyPassParam> CREATOR = new Creator<ModifyPassParam>() {
        @Override
        public ModifyPassParam createFromParcel(Parcel source) {
            return new ModifyPassParam(source);
        }

        @Override
        public ModifyPassParam[] newArray(int size) {
            return new ModifyPassParam[size];
        }
    };
}
