/*
 * Parcelable holder for a single AuthInfo, moved by writeToParcel and by the Parcel constructor
 * that CREATOR calls. Any new field needs a matching write and read placed at the same position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.AuthInfo;

public class AuthInfoGetResponse implements Parcelable {
    public AuthInfo authInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.authInfo, 0);
    }

    public AuthInfoGetResponse() {
    }

    protected AuthInfoGetResponse(Parcel in) {
        // The AuthInfo class loader lets readParcelable create the nested object, and a null that
        // was written earlier reads back as null.
        this.authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuthInfoGetResponse> CREATOR = new Parcelable.Creator<AuthInfoGetResponse>() {
        @Override
        public AuthInfoGetResponse createFromParcel(Parcel source) {
            return new AuthInfoGetResponse(source);
        }

        @Override
        public AuthInfoGetResponse[] newArray(int size) {
            return new AuthInfoGetResponse[size];
        }
    };
}
