/*
 * Flat Parcelable record of a user's binding details: the bound mommy contact, the bound scene,
 * the user's own profile, and two status values. writeToParcel and the Parcel constructor move its
 * fourteen fields as strings and ints in one fixed sequence, which here is the declaration order.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfo implements Parcelable {
    public String bindMommyHeadImage;// 绑定美咪头像
    public int bindMommyId;// 绑定美咪ID
    public String bindMommyName;//绑定美咪姓名
    public String bindMommyPhone;//绑定美咪电话
    public int bindSceneId;// 绑定场所ID
    public String bindSceneAddress;//场所地址
    public String bindSceneName;//场所名称
    public String bindScenePic;//场所图片
    public String backgroundImageUrl;// 用户背景图片
    public String headImageUrl;// 用户头像
    public String nickName;// 用户昵称
    public int userId;// 用户ID
    /**
     * working and display are ints rather than booleans. The code stores and parcels whatever
     * number is set and does not restrict it to 0 or 1.
     */
    public int working;// 是否工作
    public int display;// 是否展示

    public AuthInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a field is added, it must go in at the same position here and in the Parcel
        // constructor. Otherwise every later read shifts onto the wrong value.
        dest.writeString(this.bindMommyHeadImage);
        dest.writeInt(this.bindMommyId);
        dest.writeString(this.bindMommyName);
        dest.writeString(this.bindMommyPhone);
        dest.writeInt(this.bindSceneId);
        dest.writeString(this.bindSceneAddress);
        dest.writeString(this.bindSceneName);
        dest.writeString(this.bindScenePic);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.nickName);
        dest.writeInt(this.userId);
        dest.writeInt(this.working);
        dest.writeInt(this.display);
    }

    /**
     * The string fields may be null: writeString records the null and readString returns null, so
     * optional text survives the round trip.
     */
    protected AuthInfo(Parcel in) {
        this.bindMommyHeadImage = in.readString();
        this.bindMommyId = in.readInt();
        this.bindMommyName = in.readString();
        this.bindMommyPhone = in.readString();
        this.bindSceneId = in.readInt();
        this.bindSceneAddress = in.readString();
        this.bindSceneName = in.readString();
        this.bindScenePic = in.readString();
        this.backgroundImageUrl = in.readString();
        this.headImageUrl = in.readString();
        this.nickName = in.readString();
        this.userId = in.readInt();
        this.working = in.readInt();
        this.display = in.readInt();
    }

    public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
        @Override
        public AuthInfo createFromParcel(Parcel source) {
            return new AuthInfo(source);
        }

        @Override
        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };
}
