/*
 * Holds one contact entry, with id, grouping letter, names, image URL, signature and distance, and
 * flattens it into a Parcel in declaration order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the contact list, grouped under headChar (its first letter).
 */
public class Contact implements Parcelable {
    public int id;
    /**
     * Stored as received; nothing here derives it from nickName.
     */
    public String headChar;
    public String nickName;
    public String headImageUrl;
    public String hxUsername;
    public String signature;
    /**
     * An int, so the Parcel carries it with writeInt, not as a string.
     */
    public int distance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.headChar);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxUsername);
        dest.writeString(this.signature);
        dest.writeInt(this.distance);
    }

    public Contact() {
    }

    /**
     * Reads one int, five strings, then the second int, the exact order writeToParcel writes; the
     * five strings must stay in step or each would land in the wrong field.
     */
    protected Contact(Parcel in) {
        this.id = in.readInt();
        this.headChar = in.readString();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.hxUsername = in.readString();
        this.signature = in.readString();
        this.distance = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name when it unparcels a Contact or an array of them.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
