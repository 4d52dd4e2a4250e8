/*
 * Pairs a type string with a content string and moves both through a Parcel, type first, then
 * content. The static string constants are never written to the parcel; only type and content are.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyinfoParam implements Parcelable{
    /**
     * Because type is a String, a constant such as NICKNAME can be stored in it; compare with
     * equals, since a value read from a Parcel may be a different String object.
     */
    public static final String SIGNATURE = "个性签名";
    public static final String NICKNAME = "昵称";
    public static final String CITY = "城市";
    public static final String ALWAYS_GROUND = "常出没地";
    public static final String JOB = "职业";
    public static final String BIRTHDAY = "出生日期";
    public static final String HOBBY = "兴趣爱好";

    public String type;
    public String content;

    public ModifyinfoParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.content);
    }

    protected ModifyinfoParam(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
    }

    public static final Creator<ModifyinfoParam> CREATOR = new Creator<ModifyinfoParam>() {
        @Override
        public ModifyinfoParam createFromParcel(Parcel source) {
            return new ModifyinfoParam(source);
        }

        @Override
        public ModifyinfoParam[] newArray(int size) {
            return new ModifyinfoParam[size];
        }
    };
}
