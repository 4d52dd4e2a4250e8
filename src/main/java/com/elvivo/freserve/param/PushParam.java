/*
 * Holds a push payload made of a type string, an int id, title, send_time and content, and passes
 * it through a Parcel in that field order. Gson's SerializedName maps the JSON key refid onto
 * reFid. The static type constants are not parceled.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushParam implements Parcelable{
    public String type;
    /**
     * Gson matches the JSON key refid here instead of the field name reFid.
     */
    @SerializedName("refid")
    public int reFid;
    public String title;
    public String send_time;
    public String content;

    public static final String HL = "HL";
    /**
     * CONVERSATION and TYPE_CONVERSATION hold the same text, so a type of "CONVERSATION" equals
     * both.
     */
    public static final String CONVERSATION = "CONVERSATION";
    public static final String HL_SIGN = "HL_SIGN";
    public static final String HL_DAN = "HL_DAN";


    public static final String TYPE_DYNAMIC = "DYNAMIC";
    public static final String TYPE_DEMAND = "DEMAND";
    public static final String TYPE_DEMAND_NEW = "DEMAND_NEW";
    public static final String TYPE_DEMAND_SIGN = "DEMAND_SIGN";
    public static final String TYPE_COMMENT = "COMMENT";
    public static final String TYPE_TRYST = "TRYST";
    public static final String TYPE_REWARD = "REWARD";
    public static final String TYPE_CONVERSATION = "CONVERSATION";

    public PushParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // The int id sits between the type and title strings; the Parcel constructor must read the
        // fields in exactly this order.
        dest.writeInt(this.reFid);
        dest.writeString(this.title);
        dest.writeString(this.send_time);
        dest.writeString(this.content);
    }

    protected PushParam(Parcel in) {
        this.type = in.readString();
        this.reFid = in.readInt();
        this.title = in.readString();
        this.send_time = in.readString();
        this.content = in.readString();
    }

    public static final Creator<PushParam> CREATOR = new Creator<PushParam>() {
        @Override
        public PushParam createFromParcel(Parcel source) {
            return new PushParam(source);
        }

        @Override
        public PushParam[] newArray(int size) {
            return new PushParam[size];
        }
    };
}
