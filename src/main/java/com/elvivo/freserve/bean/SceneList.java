/*
 * Wraps the reply of a scene list request. Gson fills the list body or the error body from the
 * matching JSON key, and the object can be rebuilt from a Parcel.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.SceneListResponse;

public class SceneList implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in SceneList(Parcel). A missing body is
        // written as null and rebuilt as null.
        dest.writeParcelable(this.sceneListResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public SceneList() {
    }

    protected SceneList(Parcel in) {
        // Each type's own class loader is passed so the Parcel can locate its CREATOR.
        this.sceneListResponse = in.readParcelable(SceneListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SceneList> CREATOR = new Parcelable.Creator<SceneList>() {
        @Override
        public SceneList createFromParcel(Parcel source) {
            return new SceneList(source);
        }

        @Override
        public SceneList[] newArray(int size) {
            return new SceneList[size];
        }
    };

    @SerializedName("SceneListResponse")
    public SceneListResponse sceneListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
}
