/*
 * Describes one scene record with location, contact and display text, and copies it field by field
 * into and out of a Parcel. The twelve fields are written and read in one fixed sequence of
 * string, int and double calls. Adding or reordering a field therefore means editing writeToParcel
 * and the Parcel constructor alike.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Scene implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with the read at the same position in Scene(Parcel). For
        // example, distance is the first int and id the second, so swapping only these two writes
        // would swap the values on the reading side.
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeInt(this.distance);
        dest.writeInt(this.id);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.scenePics);
        dest.writeString(this.signType);
        dest.writeString(this.businessHours);
        dest.writeString(this.perConsume);
    }

    public Scene() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. A string field comes back null if it was null
     * when written.
     */
    protected Scene(Parcel in) {
        this.address = in.readString();
        this.description = in.readString();
        this.distance = in.readInt();
        this.id = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.phone = in.readString();
        this.scenePics = in.readString();
        this.signType = in.readString();
        this.businessHours = in.readString();
        this.perConsume = in.readString();
    }

    public static final Parcelable.Creator<Scene> CREATOR = new Parcelable.Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel source) {
            return new Scene(source);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    public String address;
    public String description;
    public int distance;
    public int id;
    public double latitude;
    public double longitude;
    public String name;
    public String phone;
    public String scenePics;
    public String signType;
    public String businessHours;
    public String perConsume;

    /**
     * Sets every field except latitude and longitude, which keep their default 0.0 until assigned
     * directly.
     */
    public Scene(String address, String description, int distance, int id, String name, String phone, String scenePics, String signType, String businessHours, String perConsume) {
        this.address = address;
        this.description = description;
        this.distance = distance;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.scenePics = scenePics;
        this.signType = signType;
        this.businessHours = businessHours;
        this.perConsume = perConsume;
    }
}
