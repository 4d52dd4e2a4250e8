package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.PraiseDynamicAddsResponse;

/**
 * Wraps the reply of a batch praise-dynamic-adds request, with Gson filling a success body and an
 * error body from the annotated JSON keys. Both are nested Parcelables, written by writeToParcel
 * and read back in the same order by the protected constructor that CREATOR calls.
 */
public class PraiseDynamicAdds implements Parcelable {

    @SerializedName("PraiseDynamicAddsResponse")
    public PraiseDynamicAddsResponse praiseDynamicAddsResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.praiseDynamicAddsResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public PraiseDynamicAdds() {
    }

    protected PraiseDynamicAdds(Parcel in) {
        // readParcelable needs the nested class's loader to resolve its CREATOR, and yields null
        // for a field that was null when written.
        this.praiseDynamicAddsResponse = in.readParcelable(PraiseDynamicAddsResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdds> CREATOR = new Parcelable.Creator<PraiseDynamicAdds>() {
        @Override
        public PraiseDynamicAdds createFromParcel(Parcel source) {
            return new PraiseDynamicAdds(source);
        }

        @Override
        public PraiseDynamicAdds[] newArray(int size) {
            return new PraiseDynamicAdds[size];
        }
    };
}
