package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.HxUserList;

import java.util.ArrayList;

/**
 * Carries the current user's HxUserList record and a list of the other users' HxUserList records,
 * as a Parcelable for transfer between Android components. writeToParcel writes the single record,
 * then the list, and the Parcel constructor reads them in that same order.
 */
public class HxConversationsGetResponse implements Parcelable {
    public HxUserList selfUser;
    public ArrayList<HxUserList> targetUsers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null selfUser is written as a null marker and restored as null.
        dest.writeParcelable(this.selfUser, 0);
        dest.writeTypedList(this.targetUsers);
    }

    public HxConversationsGetResponse() {
    }

    protected HxConversationsGetResponse(Parcel in) {
        // Reading a single object needs a class loader to find its CREATOR, whereas the list below
        // is rebuilt directly with HxUserList.CREATOR.
        this.selfUser = in.readParcelable(HxUserList.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list.
        this.targetUsers = in.createTypedArrayList(HxUserList.CREATOR);
    }

    public static final Parcelable.Creator<HxConversationsGetResponse> CREATOR = new Parcelable.Creator<HxConversationsGetResponse>() {
        @Override
        public HxConversationsGetResponse createFromParcel(Parcel source) {
            return new HxConversationsGetResponse(source);
        }

        @Override
        public HxConversationsGetResponse[] newArray(int size) {
            return new HxConversationsGetResponse[size];
        }
    };
}
