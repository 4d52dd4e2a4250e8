/*
 * Wraps the reply of a conversations-get request, either a success body or an error body, each
 * mapped by Gson from the JSON key in its annotation. The object can be flattened into a Parcel by
 * writeToParcel and rebuilt through CREATOR, which hands the Parcel to the protected constructor.
 * That constructor reads the fields in the order they were written.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HxConversationsGetResponse;

public class HxConversationsGet implements Parcelable {

    @SerializedName("HxConversationsGetResponse")
    public HxConversationsGetResponse hxConversationsGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hxConversationsGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HxConversationsGet() {
    }

    protected HxConversationsGet(Parcel in) {
        // Passing each nested class's own loader lets readParcelable find that type's CREATOR, and
        // a field written as null comes back as null.
        this.hxConversationsGetResponse = in.readParcelable(HxConversationsGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxConversationsGet> CREATOR = new Parcelable.Creator<HxConversationsGet>() {
        @Override
        public HxConversationsGet createFromParcel(Parcel source) {
            return new HxConversationsGet(source);
        }

        @Override
        public HxConversationsGet[] newArray(int size) {
            return new HxConversationsGet[size];
        }
    };
}
