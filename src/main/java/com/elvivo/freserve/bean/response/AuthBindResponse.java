/*
 * Carries one AuthInfo across Android Parcels. writeToParcel stores the nested object, and the
 * Parcel constructor, reached through CREATOR, reads it back.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.AuthInfo;

public class AuthBindResponse implements Parcelable {
    public AuthInfo authInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written together with its class name, so a null authInfo comes back
        // as null. Flags 0 is passed rather than the caller's flags.
        dest.writeParcelable(this.authInfo, 0);
    }

    public AuthBindResponse() {
    }

    protected AuthBindResponse(Parcel in) {
        this.authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuthBindResponse> CREATOR = new Parcelable.Creator<AuthBindResponse>() {
        @Override
        public AuthBindResponse createFromParcel(Parcel source) {
            return new AuthBindResponse(source);
        }

        @Override
        public AuthBindResponse[] newArray(int size) {
            return new AuthBindResponse[size];
        }
    };
}
