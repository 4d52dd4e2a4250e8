/*
 * Holds the newest version's code, name, download address and description, and copies them through
 * a Parcel. writeToParcel writes an int then three strings, and the Parcel constructor reads them
 * in that same order. Any new field must be added at the same position in both methods. A null
 * string goes through the Parcel and comes back null.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version the server offers.
 */
public class Version implements Parcelable {
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.description);
    }

    public Version() {
    }

    protected Version(Parcel in) {
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.downloadUrl = in.readString();
        this.description = in.readString();
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
