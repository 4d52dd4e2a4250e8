/*
 * Wraps one Version so it can be written into a Parcel and rebuilt; writeToParcel writes the
 * nested Version, and the private Parcel constructor, reachable only through CREATOR, reads it
 * back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Version;

public class VersionGetResponse implements Parcelable {
    public Version version;

    public VersionGetResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null version is written as a null marker and later read back as null.
        dest.writeParcelable(this.version, 0);
    }

    private VersionGetResponse(Parcel in) {
        // Version's class loader lets readParcelable find Version's creator when rebuilding the
        // nested object.
        this.version = in.readParcelable(Version.class.getClassLoader());
    }

    public static Parcelable.Creator<VersionGetResponse> CREATOR = new Parcelable.Creator<VersionGetResponse>() {

        public VersionGetResponse createFromParcel(Parcel source) {
            return new VersionGetResponse(source);
        }

        public VersionGetResponse[] newArray(int size) {
            return new VersionGetResponse[size];
        }
    };
}
