/*
 * Carries one city name through a Parcel as a single string, written by writeToParcel and read
 * back by the protected constructor that CREATOR calls.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/** 选择城市 */
public class SelectCityParam implements Parcelable {

    public String cityName;

    public SelectCityParam(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
    }

    protected SelectCityParam(Parcel in) {
        // Reads the only value written, so the order cannot drift; a null cityName is written and
        // read back as null.
        this.cityName = in.readString();
    }

    public static final Creator<SelectCityParam> CREATOR = new Creator<SelectCityParam>() {
        @Override
        public SelectCityParam createFromParcel(Parcel source) {
            return new SelectCityParam(source);
        }

        @Override
        public SelectCityParam[] newArray(int size) {
            return new SelectCityParam[size];
        }
    };
}
