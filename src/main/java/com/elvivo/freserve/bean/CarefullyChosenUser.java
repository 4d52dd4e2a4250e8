package com.elvivo.freserve.bean;

import android.os.Parcel;

/**
 * A featured, nearby or in-scene user. It is the same profile record as Beauty (same JSON fields,
 * same parcel layout) and only names it for the user lists.
 */
public class CarefullyChosenUser extends Beauty {

    public CarefullyChosenUser() {
    }

    protected CarefullyChosenUser(Parcel in) {
        super(in);
    }

    public static final Creator<CarefullyChosenUser> CREATOR = new Creator<CarefullyChosenUser>() {
        @Override
        public CarefullyChosenUser createFromParcel(Parcel source) {
            return new CarefullyChosenUser(source);
        }

        @Override
        public CarefullyChosenUser[] newArray(int size) {
            return new CarefullyChosenUser[size];
        }
    };
}
