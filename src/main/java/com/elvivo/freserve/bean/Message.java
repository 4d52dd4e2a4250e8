/*
 * Holds one message record of seventeen fields, twelve strings and five ints covering ids, the
 * reward amount, times, scene details and status text. It serialises itself to and from a Parcel
 * so it can be passed between Android components. writeToParcel and the protected constructor list
 * the fields in exactly the same sequence, and CREATOR calls that constructor when Android unpacks
 * the data.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    public String createTime;
    public String endTime;
    public String demandStatus;
    public int id;
    public int rewardPrice;
    public String messageType;
    public String readStatus;
    public int receiveUserId;
    public int refId;
    public String sceneAddress;
    public String startTime;
    public String sceneName;
    public String sendUserPic;
    public int sendUserId;
    public String title;
    public String content;
    public String trystOrderStatus;

    public Message() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds bare values, so this write order is the format: a Message with id 7 and
        // rewardPrice 50 is written as three strings, then 7, then 50, and the constructor reads
        // the fourth and fifth values back into id and rewardPrice.
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeString(this.demandStatus);
        dest.writeInt(this.id);
        dest.writeInt(this.rewardPrice);
        dest.writeString(this.messageType);
        dest.writeString(this.readStatus);
        dest.writeInt(this.receiveUserId);
        dest.writeInt(this.refId);
        dest.writeString(this.sceneAddress);
        dest.writeString(this.startTime);
        dest.writeString(this.sceneName);
        dest.writeString(this.sendUserPic);
        dest.writeInt(this.sendUserId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.trystOrderStatus);
    }

    protected Message(Parcel in) {
        // readString returns null where a null string was written, while every int comes back as
        // written, so an int never set arrives as 0.
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.demandStatus = in.readString();
        this.id = in.readInt();
        this.rewardPrice = in.readInt();
        this.messageType = in.readString();
        this.readStatus = in.readString();
        this.receiveUserId = in.readInt();
        this.refId = in.readInt();
        this.sceneAddress = in.readString();
        this.startTime = in.readString();
        this.sceneName = in.readString();
        this.sendUserPic = in.readString();
        this.sendUserId = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.trystOrderStatus = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
