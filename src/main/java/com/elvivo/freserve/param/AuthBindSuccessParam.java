/*
 * Carries one AuthInfo object across a Parcel: writeToParcel nests it with writeParcelable, and
 * the Parcel constructor, reached through CREATOR, reads it back using AuthInfo's class loader.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.AuthInfo;

public class AuthBindSuccessParam implements Parcelable{
    public AuthInfo authInfo;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write gets flags of 0 rather than the incoming flags; a null authInfo is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.authInfo, 0);
    }

    public AuthBindSuccessParam() {
    }

    protected AuthBindSuccessParam(Parcel in) {
        this.authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
    }

    public static final Creator<AuthBindSuccessParam> CREATOR = new Creator<AuthBindSuccessParam>() {
        @Override
        public AuthBindSuccessParam createFromParcel(Parcel source) {
            return new AuthBindSuccessParam(source);
        }

        @Override
        public AuthBindSuccessParam[] newArray(int size) {
            return new AuthBindSuccessParam[size];
        }
    };
}
