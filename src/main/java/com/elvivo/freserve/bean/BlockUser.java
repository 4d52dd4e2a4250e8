/*
 * Small Parcelable record of one blocked user, with gender, avatar URL, id and nickname written
 * and read in the same fixed sequence.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockUser implements Parcelable {
    /**
     * gender is an int with no range check here, so whatever number is set is parcelled unchanged.
     */
    public int gender;
    public String headImageUrl;
    public int id;
    public String nickName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate in this order. The Parcel constructor must read them the same
        // way, or the types misalign.
        dest.writeInt(this.gender);
        dest.writeString(this.headImageUrl);
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
    }

    public BlockUser() {
    }

    protected BlockUser(Parcel in) {
        this.gender = in.readInt();
        this.headImageUrl = in.readString();
        this.id = in.readInt();
        this.nickName = in.readString();
    }

    public static final Creator<BlockUser> CREATOR = new Creator<BlockUser>() {
        @Override
        public BlockUser createFromParcel(Parcel source) {
            return new BlockUser(source);
        }

        @Override
        public BlockUser[] newArray(int size) {
            return new BlockUser[size];
        }
    };
}
