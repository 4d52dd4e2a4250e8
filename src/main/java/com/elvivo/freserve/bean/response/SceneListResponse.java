/*
 * Holds a list of Scene objects and a hasNext flag for passing through an Android Parcel. Here the
 * flag byte is written before the list, and the Parcel constructor must keep that order.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Scene;

import java.util.ArrayList;

public class SceneListResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<Scene> scenes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.scenes);
    }

    public SceneListResponse() {
    }

    protected SceneListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // Elements are rebuilt by Scene.CREATOR. A list written as null is read back as null, not
        // as an empty list.
        this.scenes = in.createTypedArrayList(Scene.CREATOR);
    }

    public static final Creator<SceneListResponse> CREATOR = new Creator<SceneListResponse>() {
        @Override
        public SceneListResponse createFromParcel(Parcel source) {
            return new SceneListResponse(source);
        }

        @Override
        public SceneListResponse[] newArray(int size) {
            return new SceneListResponse[size];
        }
    };
}
