/*
 * Carries a list of Contact objects and two int counters, fans and follows, through an Android
 * Parcel. The list is written first with the untyped writeList, then the two ints. The Parcel
 * constructor reads the list, then fans, then follows.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Contact;

import java.util.ArrayList;

public class UserContactGetResponse implements Parcelable {
    public ArrayList<Contact> contacts;
    public int fans;
    public int follows;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element as a tagged value that includes its type, so Contact needs
        // no CREATOR lookup here, unlike the typed-list calls.
        dest.writeList(this.contacts);
        dest.writeInt(this.fans);
        dest.writeInt(this.follows);
    }

    public UserContactGetResponse() {
    }

    protected UserContactGetResponse(Parcel in) {
        // readList adds into an existing list rather than returning one, so the list must be
        // created first or readList would receive null.
        this.contacts = new ArrayList<>();
        in.readList(this.contacts, Contact.class.getClassLoader());
        this.fans = in.readInt();
        this.follows = in.readInt();
    }

    public static final Creator<UserContactGetResponse> CREATOR = new Creator<UserContactGetResponse>() {
        @Override
        public UserContactGetResponse createFromParcel(Parcel source) {
            return new UserContactGetResponse(source);
        }

        @Override
        public UserContactGetResponse[] newArray(int size) {
            return new UserContactGetResponse[size];
        }
    };
}
