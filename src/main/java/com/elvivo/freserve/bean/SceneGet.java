/*
 * Pairs the reply body of a scene fetch with an error body, each bound by Gson to its JSON key.
 * Both are carried through a Parcel in a fixed order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.SceneGetResponse;

public class SceneGet implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The scene body is written before the error body, matching the reads in SceneGet(Parcel).
        // The nested writes use flags 0 rather than the flags passed in.
        dest.writeParcelable(this.sceneGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public SceneGet() {
    }

    protected SceneGet(Parcel in) {
        // Each field type's own class loader lets the Parcel resolve the stored class of that
        // nested object.
        this.sceneGetResponse = in.readParcelable(SceneGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SceneGet> CREATOR = new Parcelable.Creator<SceneGet>() {
        @Override
        public SceneGet createFromParcel(Parcel source) {
            return new SceneGet(source);
        }

        @Override
        public SceneGet[] newArray(int size) {
            return new SceneGet[size];
        }
    };

    @SerializedName("SceneGetResponse")
    public SceneGetResponse sceneGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
