/*
 * Describes one official activity, with its text, its own id, the id of its scene and that scene's
 * picture. It is written to and read from a Parcel in one fixed field order so it can be handed
 * between Android components, with CREATOR as the entry point for rebuilding it.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficialActivity implements Parcelable {
    public String address;
    public String description;
    public int id;
    public String introduce;
    public String name;
    public int sceneId;
    public String scenePic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here, and the Parcel constructor mirrors this sequence; the
        // two ints sit at the third and sixth positions.
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeInt(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.name);
        dest.writeInt(this.sceneId);
        dest.writeString(this.scenePic);
    }

    public OfficialActivity() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any reordering must be made in both
     * places together.
     */
    protected OfficialActivity(Parcel in) {
        this.address = in.readString();
        this.description = in.readString();
        this.id = in.readInt();
        this.introduce = in.readString();
        this.name = in.readString();
        this.sceneId = in.readInt();
        this.scenePic = in.readString();
    }

    public static final Parcelable.Creator<OfficialActivity> CREATOR = new Parcelable.Creator<OfficialActivity>() {
        @Override
        public OfficialActivity createFromParcel(Parcel source) {
            return new OfficialActivity(source);
        }

        @Override
        public OfficialActivity[] newArray(int size) {
            return new OfficialActivity[size];
        }
    };
}
