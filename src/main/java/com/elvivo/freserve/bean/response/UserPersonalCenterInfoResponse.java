/*
 * Wraps one UserPersonalCenterInfo so Android can write it into a Parcel and rebuild it;
 * writeToParcel writes the nested object, and the protected Parcel constructor, reached through
 * CREATOR, reads it back in the same position.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.UserPersonalCenterInfo;

public class UserPersonalCenterInfoResponse implements Parcelable {

    public UserPersonalCenterInfo userPersonalCenterInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written through its own writeToParcel; null is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.userPersonalCenterInfo, 0);
    }

    public UserPersonalCenterInfoResponse() {
    }

    protected UserPersonalCenterInfoResponse(Parcel in) {
        // UserPersonalCenterInfo's class loader lets readParcelable find that class's creator when
        // rebuilding the nested object.
        this.userPersonalCenterInfo = in.readParcelable(UserPersonalCenterInfo.class.getClassLoader());
    }

    public static final Creator<UserPersonalCenterInfoResponse> CREATOR = new Creator<UserPersonalCenterInfoResponse>() {
        @Override
        public UserPersonalCenterInfoResponse createFromParcel(Parcel source) {
            return new UserPersonalCenterInfoResponse(source);
        }

        @Override
        public UserPersonalCenterInfoResponse[] newArray(int size) {
            return new UserPersonalCenterInfoResponse[size];
        }
    };
}
