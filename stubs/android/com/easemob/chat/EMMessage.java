// Stand-in for the Easemob chat SDK's EMMessage, which is not served here.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;

/** One text message of a one-to-one chat, with the string attributes its sender put on it. */
public class EMMessage implements Parcelable {

    private final String mFrom;
    private final String mTo;
    private final String mText;
    private final long mMsgTime;
    private final HashMap<String, String> mAttributes;

    EMMessage(String from, String to, String text, long msgTime, HashMap<String, String> attributes) {
        mFrom = from;
        mTo = to;
        mText = text;
        mMsgTime = msgTime;
        mAttributes = attributes;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public String getText() {
        return mText;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = mAttributes.get(name);
        return value != null ? value : defaultValue;
    }

    public String getStringAttribute(String name) throws EaseMobException {
        String value = mAttributes.get(name);
        if (value == null) {
            throw new EaseMobException("no attribute " + name);
        }
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFrom);
        dest.writeString(mTo);
        dest.writeString(mText);
        dest.writeLong(mMsgTime);
        dest.writeMap(mAttributes);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in.readString(), in.readString(), in.readString(), in.readLong(),
                    in.readHashMap(EMMessage.class.getClassLoader()));
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
