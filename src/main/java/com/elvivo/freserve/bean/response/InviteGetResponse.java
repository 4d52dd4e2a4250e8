package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Invite;

/**
 * Wraps one Invite object as a Parcelable, so it can be passed between Android components.
 * writeToParcel writes the nested Invite, and CREATOR rebuilds it through the protected Parcel
 * constructor.
 */
public class InviteGetResponse implements Parcelable {
    public Invite invite;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written with flags 0; a null invite is written as a null marker.
        dest.writeParcelable(this.invite, 0);
    }

    public InviteGetResponse() {
    }

    protected InviteGetResponse(Parcel in) {
        // Invite's class loader lets the platform resolve Invite's CREATOR.
        this.invite = in.readParcelable(Invite.class.getClassLoader());
    }

    public static final Parcelable.Creator<InviteGetResponse> CREATOR = new Parcelable.Creator<InviteGetResponse>() {
        @Override
        public InviteGetResponse createFromParcel(Parcel source) {
            return new InviteGetResponse(source);
        }

        @Override
        public InviteGetResponse[] newArray(int size) {
            return new InviteGetResponse[size];
        }
    };
}
