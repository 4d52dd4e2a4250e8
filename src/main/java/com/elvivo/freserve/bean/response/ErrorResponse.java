/*
 * Holds a server error's code, message, sub-code and sub-message, nested inside the reply
 * envelopes, and copies them through a Parcel in the fixed order int, string, int, string. The
 * fragments shown here toast subMsg only when StringUtils.notEmpty accepts it. They show nothing
 * from this object in other cases. A null subMsg survives the Parcel as null.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error body the server sends in place of a method's response. subMsg is the text shown to the user.
 */
public class ErrorResponse implements Parcelable {
    public int code;
    public String msg;
    public int subCode;
    public String subMsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor, which reads by position.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.subCode);
        dest.writeString(this.subMsg);
    }

    public ErrorResponse() {
    }

    protected ErrorResponse(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.subCode = in.readInt();
        this.subMsg = in.readString();
    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
