/*
 * Holds the parsed reply of a conversation-delete request and lets it be passed between Android
 * components as a Parcel. Gson fills the two fields from the JSON keys named in the annotations
 * and leaves a field null when its key is absent. writeToParcel and the protected constructor copy
 * both fields in one shared order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.HxConversationDeleteResponse;

public class HxConversationDelete implements Parcelable {

    @SerializedName("HxConversationDeleteResponse")
    public HxConversationDeleteResponse hxConversationDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The response goes first and the error second, and the Parcel constructor must read them
        // back in exactly this order or each would land in the other's slot.
        dest.writeParcelable(this.hxConversationDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HxConversationDelete() {
    }

    protected HxConversationDelete(Parcel in) {
        this.hxConversationDeleteResponse = in.readParcelable(HxConversationDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unpacking, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<HxConversationDelete> CREATOR = new Parcelable.Creator<HxConversationDelete>() {
        @Override
        public HxConversationDelete createFromParcel(Parcel source) {
            return new HxConversationDelete(source);
        }

        @Override
        public HxConversationDelete[] newArray(int size) {
            return new HxConversationDelete[size];
        }
    };
}
