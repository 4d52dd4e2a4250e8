/*
 * Holds a material's url, type, duration, and picture width and height, and passes them through a
 * Parcel in the fixed order url, materialType, duration, picWidth, picHeight, which writeToParcel
 * and the Parcel constructor both follow.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材json信息(长宽，时长等)
 */
public class MaterialJson implements Parcelable{
    public String url;          //素材地址
    public String materialType; //类型
    public int duration;        //时长
    public int picWidth;        //图片宽
    public int picHeight;       //图片高

    public MaterialJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.materialType);
        // The three ints follow the two strings; reordering them here without the same change in
        // the Parcel constructor would load duration into picWidth, and so on.
        dest.writeInt(this.duration);
        dest.writeInt(this.picWidth);
        dest.writeInt(this.picHeight);
    }

    protected MaterialJson(Parcel in) {
        this.url = in.readString();
        this.materialType = in.readString();
        this.duration = in.readInt();
        this.picWidth = in.readInt();
        this.picHeight = in.readInt();
    }

    public static final Creator<MaterialJson> CREATOR = new Creator<MaterialJson>() {
        @Override
        public MaterialJson createFromParcel(Parcel source) {
            return new MaterialJson(source);
        }

        @Override
        public MaterialJson[] newArray(int size) {
            return new MaterialJson[size];
        }
    };
}
