/*
 * Wraps a contact-search reply for Gson and Parcels. Gson sets the field whose key appears in the
 * JSON. The Parcelable methods write both fields as nullable parcelables, search result first, and
 * the constructor reads them back in that order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserContactSearchResponse;

/**
 * Gson envelope keyed by "UserContactSearchResponse" or "ErrorResponse". A key absent from the JSON leaves its field
 * null.
 */
public class ContactSearch implements Parcelable {
    @SerializedName("UserContactSearchResponse")
    public UserContactSearchResponse userContactSearchResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, so a reply carrying only an error parcels
        // without trouble.
        dest.writeParcelable(this.userContactSearchResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public ContactSearch() {
    }

    protected ContactSearch(Parcel in) {
        // Passing each nested class's loader lets readParcelable find that class's CREATOR; the
        // order matches the write order above.
        this.userContactSearchResponse = in.readParcelable(UserContactSearchResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<ContactSearch> CREATOR = new Creator<ContactSearch>() {
        @Override
        public ContactSearch createFromParcel(Parcel source) {
            return new ContactSearch(source);
        }

        @Override
        public ContactSearch[] newArray(int size) {
            return new ContactSearch[size];
        }
    };
}
