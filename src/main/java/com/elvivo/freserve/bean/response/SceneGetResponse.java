/*
 * Wraps a single Scene so it can travel in an Android Parcel. writeToParcel hands it to
 * writeParcelable, the Parcel constructor reads it back, and CREATOR is the rebuild entry point.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Scene;

public class SceneGetResponse implements Parcelable {
    public Scene scene;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.scene, 0);
    }

    public SceneGetResponse() {
    }

    protected SceneGetResponse(Parcel in) {
        // Scene's loader resolves the stored class name. A null scene is restored as null.
        this.scene = in.readParcelable(Scene.class.getClassLoader());
    }

    public static final Creator<SceneGetResponse> CREATOR = new Creator<SceneGetResponse>() {
        @Override
        public SceneGetResponse createFromParcel(Parcel source) {
            return new SceneGetResponse(source);
        }

        @Override
        public SceneGetResponse[] newArray(int size) {
            return new SceneGetResponse[size];
        }
    };
}
