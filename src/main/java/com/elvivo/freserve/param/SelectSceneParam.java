/*
 * Carries one Scene through a Parcel: writeToParcel nests it as a Parcelable, and CREATOR rebuilds
 * the wrapper through the protected Parcel constructor.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.Scene;

/** 选择了场景定位 */
public class SelectSceneParam implements Parcelable {
    /** 场景 */
    public Scene scene;

    public SelectSceneParam(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.scene, 0);
    }

    protected SelectSceneParam(Parcel in) {
        // Uses Scene's class loader so the nested Parcelable class can be resolved when reading; a
        // null scene written here comes back as null.
        this.scene = in.readParcelable(Scene.class.getClassLoader());
    }

    public static final Creator<SelectSceneParam> CREATOR = new Creator<SelectSceneParam>() {
        @Override
        public SelectSceneParam createFromParcel(Parcel source) {
            return new SelectSceneParam(source);
        }

        @Override
        public SelectSceneParam[] newArray(int size) {
            return new SelectSceneParam[size];
        }
    };
}
