/*
 * Carries a boolean flag and two strings, errMsg and code, through a Parcel in the fixed order
 * flag, errMsg, code, which writeToParcel and the Parcel constructor both follow.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeCheckParam implements Parcelable {
    public boolean isSuccess;
    public String errMsg;
    public String code;

    public CodeCheckParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, with true written as 1 and false as 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.errMsg);
        dest.writeString(this.code);
    }

    protected CodeCheckParam(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for true gives true and 0 gives false.
        this.isSuccess = in.readByte() != 0;
        this.errMsg = in.readString();
        this.code = in.readString();
    }

    public static final Creator<CodeCheckParam> CREATOR = new Creator<CodeCheckParam>() {
        @Override
        public CodeCheckParam createFromParcel(Parcel source) {
            return new CodeCheckParam(source);
        }

        @Override
        public CodeCheckParam[] newArray(int size) {
            return new CodeCheckParam[size];
        }
    };
}
